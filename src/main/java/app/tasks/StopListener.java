package app.tasks;

/**
 * Registration that ends when its activity stops.
 */
interface StopListener {

    void stop();

}
