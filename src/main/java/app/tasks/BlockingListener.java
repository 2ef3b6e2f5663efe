package app.tasks;

/**
 * Listener for success, failure and cancellation of a task.
 */
interface BlockingListener extends OnSuccessListener, OnFailureListener, CancelCallback {

}
