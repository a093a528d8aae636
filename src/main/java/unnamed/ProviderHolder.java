/*
 * Keeps a callback together with a provider function that is always DefaultProvider.INSTANCE; the
 * static insertion-ordered registry and its lock are shared by every instance.
 */
package unnamed;

import java.util.LinkedHashSet;
import kotlin.jvm.functions.Function1;

public final class ProviderHolder {
    public static final LinkedHashSet registry = new LinkedHashSet();
    public static final Object lock = new Object();
    public final Function1 provider;
    public final Callback callback;

    public ProviderHolder(Callback callback) {
        this.provider = DefaultProvider.INSTANCE;
        this.callback = callback;
    }
}
