// Stand-in for EasyFloat's FloatCallbacks (com.lzf.easyfloat, not served): the receiver of registerCallback {},
// which the code leaves empty.
package com.lzf.easyfloat.interfaces

class FloatCallbacks {
    class Builder
}
