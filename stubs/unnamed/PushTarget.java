package unnamed;

import java.util.concurrent.LinkedBlockingQueue;

/** Stand-in for the channel a close request reports to: send queues an envelope. */
public final class PushTarget extends LinkedBlockingQueue<Envelope> {
    public void send(Envelope envelope) {
        add(envelope);
    }
}
