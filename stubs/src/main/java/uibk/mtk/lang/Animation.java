// Stands in for the uibk.mtk toolkit: a thread that calls compute() and sleeps the delay, from start() until stop().
package uibk.mtk.lang;

public abstract class Animation implements Runnable {
    private Thread thread;
    private volatile boolean stop = true;
    private volatile int delay = 10;
    private volatile double time;
    private long last;

    protected abstract void compute();

    public void setDelay(int ms) {
        delay = ms;
    }

    public boolean isStop() {
        return stop;
    }

    /** Seconds of real time between the last two frames, 0 while stopped. */
    public double getTime() {
        return time;
    }

    public void start() {
        if (stop) {
            stop = false;
            last = System.nanoTime();
            thread = new Thread(this);
            thread.start();
        }
    }

    public void stop() {
        stop = true;
        if (thread != null) {
            thread.interrupt();
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        time = 0;
    }

    public void run() {
        while (!stop) {
            long now = System.nanoTime();
            time = (now - last) / 1e9;
            last = now;
            compute();
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
