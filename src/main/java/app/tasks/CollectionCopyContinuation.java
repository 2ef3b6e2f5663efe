package app.tasks;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * {@link ResultContinuation} that copies a {@link Collection} into a {@link List} and passes it to {@link TaskGroup#whenAll}.
 */
final class CollectionCopyContinuation implements ResultContinuation {

    final Collection collection;

    CollectionCopyContinuation(final Collection collection) {
        this.collection = collection;
    }

    @Override
    public final Object then(final Task ignored) {
        // Copies when the continuation runs, so whenAll sees the collection's contents at that
        // moment, not at construction.
        final List collection = new ArrayList();
        collection.addAll(this.collection);
        return TaskGroup.whenAll(collection);
    }

}
