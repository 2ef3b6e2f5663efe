// Stand-in for the Facebook SDK's CallbackManager (facebook-core): the SDK needs the maker's Facebook app, which can't be had here;
// it routes activity results to the login or share request that is waiting, and none ever is.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
