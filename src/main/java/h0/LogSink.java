package h0;

/** Receives each formatted log event: its level, tag and text. */
public interface LogSink {
    void onEvent(int event, String cls, String val);
}
