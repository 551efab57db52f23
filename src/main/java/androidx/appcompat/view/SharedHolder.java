package androidx.appcompat.view;

import java.util.regex.Pattern;

/**
 * The app's shared holder. It keeps the parts the callers
 * hand in: a view binding (root, then views k, l, j, c_2), a fetch's parts, a provider's parts,
 * a font and its metadata, or an event-stream parser (owner c_2, retry pattern k, data buffer j,
 * source l) whose lines go through readEventLine().
 */
public final class SharedHolder {
    public Object root;
    public Object c_2;
    public Object j;
    public Object k;
    public Object l;
    public int kind;
    /** The last complete event read by readEventLine(): its name, id, data and retry delay. */
    public String event;
    public String id;
    public String data;
    public long retry = -1L;
    private String pendingEvent;

    public SharedHolder() {
    }

    public SharedHolder(int kind) {
        this.kind = kind;
    }

    public SharedHolder(Object k, Object l) {
        this.k = k;
        this.l = l;
    }

    public SharedHolder(Object k, Object l, Object j, Object c_2) {
        this.k = k;
        this.l = l;
        this.j = j;
        this.c_2 = c_2;
    }

    public SharedHolder(Object root, Object k, Object l, Object j, Object c_2) {
        this.root = root;
        this.k = k;
        this.l = l;
        this.j = j;
        this.c_2 = c_2;
    }

    /**
     * Reads one event-stream line: a blank line ends the event in progress and hands its data to the
     * owner c_2, "data" lines add to the buffer j, "event" and "id" set the event's name and id, and
     * "retry" takes digits only.
     */
    public void readEventLine(String line) {
        if (line.isEmpty()) {
            StringBuilder buffer = (StringBuilder) this.j;
            if (buffer.length() > 0) {
                this.data = buffer.toString();
                this.event = pendingEvent;
                buffer.setLength(0);
                com.torvirel.adrenox.scheduledlinkdestinationsetting.room.CalendarEventsDao.handleSseEvent(
                        (com.torvirel.adrenox.scheduledlinkdestinationsetting.room.CalendarEventsDao) this.c_2, this.data);
            }
            pendingEvent = null;
            return;
        }
        if (line.startsWith(":")) {
            return;
        }
        int colon = line.indexOf(':');
        String field = colon < 0 ? line : line.substring(0, colon);
        String value = colon < 0 ? "" : line.substring(colon + 1);
        if (value.startsWith(" ")) {
            value = value.substring(1);
        }
        switch (field) {
            case "data":
                StringBuilder buffer = (StringBuilder) this.j;
                if (buffer.length() > 0) {
                    buffer.append('\n');
                }
                buffer.append(value);
                break;
            case "event":
                pendingEvent = value;
                break;
            case "id":
                this.id = value;
                break;
            case "retry":
                if (((Pattern) this.k).matcher(value).matches()) {
                    this.retry = Long.parseLong(value);
                }
                break;
            default:
                break;
        }
    }
}
