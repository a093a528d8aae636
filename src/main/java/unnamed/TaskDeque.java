package unnamed;

import java.util.ArrayDeque;

/** The dispatcher's queue of blocks waiting to run. */
public final class TaskDeque extends ArrayDeque<Object> {
}
