package jobs;

import dispatch.ServiceDispatcher;

/** A queued job; kind picks what run does with the target. */
public final class Job implements Runnable {
    private final int kind;
    private final Object target;

    public Job(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            // Kind 29 runs the request of the NLP client the dispatcher works on.
            case 29:
                ((nlp.NlpClient) ((ServiceDispatcher) target).delegate).request();
                return;
        }
    }
}
