/*
 * Runs composable content against a tree of layout nodes and keeps state between passes. Each
 * group resets its slot cursor and seen sets when it starts, and endPass drops the children and
 * slots the pass did not reach. Remembered values are read from a group's slot list in call order.
 * Nodes open with startReusableNode plus createNode or useNode and close with end(true). Every
 * start call must be matched by an end call in nesting order.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

/**
 * The composer (Compose runtime's Composer), written plainly: every pass runs the whole content
 * again. Groups are found by their key and the order they come in, so remembered values and
 * nodes live as long as their group keeps coming back; a group that does not come back in a pass
 * is dropped with its values and nodes. Nodes are the stand-in LayoutNodes (Android views).
 */
public class Composer {
    /**
     * Children are keyed by the id from startGroup; seenKeys counts how often each key came this
     * pass and seen holds the ids reached, which endPass uses to drop the rest.
     */
    static final class Group {
        final HashMap<Long, Group> children = new HashMap<>();
        final ArrayList<Object> slots = new ArrayList<>();
        final HashMap<Integer, Integer> seenKeys = new HashMap<>();
        final HashSet<Long> seen = new HashSet<>();
        LayoutNode node;
        RestartScope scope;
        int slot;
        long parentHash;
    }

    public final Context context;
    public final LayoutNode root;
    /** True between startReusableNode and the node's end while its node is to be created. */
    public boolean inserting;
    public long compoundKeyHash;

    private Group rootGroup = new Group();
    private final ArrayDeque<Group> groups = new ArrayDeque<>();
    private final ArrayDeque<LayoutNode> nodes = new ArrayDeque<>();
    private final ArrayDeque<List<LayoutNode>> emitted = new ArrayDeque<>();
    private final ArrayDeque<HashMap<Object, Object>> localStack = new ArrayDeque<>();
    private HashMap<Object, Object> locals = new HashMap<>();
    private Group current;

    public Composer(Context context, LayoutNode root) {
        this.context = context;
        this.root = root;
    }

    /** Runs one pass of content over the whole tree. */
    public void compose(Object content) {
        // All stacks and locals start empty for each pass, while the root group is kept, so its
        // remembered values and children carry over from the previous pass.
        groups.clear();
        nodes.clear();
        emitted.clear();
        localStack.clear();
        locals = new HashMap<>();
        compoundKeyHash = 0;
        current = rootGroup;
        beginPass(current);
        nodes.push(root);
        emitted.push(new ArrayList<>());
        ComposableBlock.run(content, this);
        // content that returned early leaves its groups open: they end here
        while (!groups.isEmpty()) {
            // A leftover group is closed as a node group only when it owns the node on top of the
            // node stack, so that node gets its emitted children before the group ends.
            end(current.node != null && nodes.peek() == current.node);
        }
        endPass(current);
        root.setChildren(emitted.pop());
        nodes.pop();
    }

    private static void beginPass(Group g) {
        g.slot = 0;
        g.seen.clear();
        g.seenKeys.clear();
    }

    /** A remembered value told when its group leaves the composition (RememberObserver). */
    public interface Forgettable {
        void onForgotten();
    }

    /**
     * Tells every Forgettable in the group and, depth first, in all its descendants; it does not
     * detach them, because the caller drops the whole subtree afterwards.
     */
    private static void forget(Group g) {
        for (Object slot : g.slots) {
            if (slot instanceof Forgettable) {
                ((Forgettable) slot).onForgotten();
            }
        }
        for (Group child : g.children.values()) {
            forget(child);
        }
    }

    private static void endPass(Group g) {
        g.children.entrySet().removeIf(e -> {
            boolean gone = !g.seen.contains(e.getKey());
            if (gone) {
                forget(e.getValue());
            }
            return gone;
        });
        // Slots past the cursor were not read this pass; they are removed from the end and told
        // they are forgotten if they implement Forgettable.
        while (g.slots.size() > g.slot) {
            Object slot = g.slots.remove(g.slots.size() - 1);
            if (slot instanceof Forgettable) {
                ((Forgettable) slot).onForgotten();
            }
        }
    }

    // ---- groups ----

    public void startGroup(int key) {
        // The n-th use of a key under the same parent gets its own id: for key 5 used a second
        // time n is 2 and the id is (5 << 16) ^ 2 = 327682, so repeated keys in a loop keep
        // separate state in call order.
        int n = current.seenKeys.merge(key, 1, Integer::sum);
        long id = ((long) key << 16) ^ n;
        current.seen.add(id);
        Group g = current.children.get(id);
        if (g == null) {
            g = new Group();
            current.children.put(id, g);
        }
        groups.push(current);
        g.parentHash = compoundKeyHash;
        compoundKeyHash = Long.rotateLeft(compoundKeyHash, 3) ^ key;
        current = g;
        beginPass(g);
    }

    private void endGroup() {
        endPass(current);
        compoundKeyHash = current.parentHash;
        current = groups.pop();
    }

    public void startReplaceGroup(int key) {
        startGroup(key);
    }

    public void startReplaceableGroup(int key) {
        startGroup(key);
    }

    public void startReplaceableGroup(int key, Object objectKey, int kind, Object data) {
        startGroup(objectKey == null ? key : key ^ objectKey.hashCode());
    }

    /** Ends a group; with true, ends the node group that startReusableNode began. */
    public void end(boolean isNode) {
        if (isNode) {
            LayoutNode node = nodes.pop();
            node.setChildren(emitted.pop());
            node.applyLayout();
            inserting = false;
        }
        endGroup();
    }

    public void endGroup(boolean isNode) {
        end(isNode);
    }

    public void endReplaceGroup() {
        endGroup();
    }

    public void endReplaceableGroup(boolean isNode) {
        end(isNode);
    }

    public Composer startRestartGroup(int key) {
        startGroup(key);
        return this;
    }

    /** The scope of the group just ended; its updateBlock is what would run it again. */
    public RestartScope endRestartGroup() {
        // The group is read before endGroup moves current to the parent; its scope is made once
        // and then returned on every later pass while the group survives.
        Group g = current;
        endGroup();
        if (g.scope == null) {
            g.scope = new RestartScope();
        }
        return g.scope;
    }

    public void startDefaults() {
        startGroup(-127);
    }

    public void endDefaults() {
        endGroup();
    }

    public boolean getDefaultsInvalid() {
        return false;
    }

    /** Every pass runs all content again, so nothing is skipped. */
    public boolean shouldExecute(int changed, boolean notSkippable) {
        return true;
    }

    public boolean shouldCompose(int changed, boolean notSkippable) {
        return true;
    }

    public void skipToGroupEnd() {
    }

    // ---- remembered values ----

    public Object rememberedValue() {
        Group g = current;
        // Past the end of the slots a new empty marker is appended, so on a group's first pass
        // every read yields SlotMarkers.empty.
        if (g.slot == g.slots.size()) {
            g.slots.add(SlotMarkers.empty);
        }
        return g.slots.get(g.slot++);
    }

    public void updateRememberedValue(Object value) {
        // Overwrites the slot just read, so it must follow rememberedValue in the same group.
        current.slots.set(current.slot - 1, value);
    }

    /** Changed by identity (changedInstance). */
    public boolean changedInstance(Object value) {
        if (rememberedValue() != value) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public boolean changed(Object value) {
        // Each call uses one slot: on the first pass the empty marker differs from the value, so
        // it returns true and stores the value for the next comparison.
        if (!Objects.equals(rememberedValue(), value)) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public boolean changed(int value) {
        return changed((Object) value);
    }

    public boolean changed(long value) {
        return changed((Object) value);
    }

    public boolean changed(float value) {
        return changed((Object) value);
    }

    public boolean changed(boolean value) {
        return changed((Object) value);
    }

    /** remember(key) { factory }: the stored value, made again when key changes. */
    public Object remember(Object key, java.util.function.Supplier<Object> factory) {
        // remember takes two slots, key then value: on the first pass changed is true and the
        // factory runs; a later pass with an equal key returns the stored value, and an unequal
        // key makes a new one.
        boolean changed = changed(key);
        Object value = rememberedValue();
        if (changed || value == SlotMarkers.empty) {
            value = factory.get();
            updateRememberedValue(value);
        }
        return value;
    }

    // ---- composition locals ----

    public Object consume(CompositionLocal local) {
        return locals.containsKey(local) ? locals.get(local) : local.defaultValue;
    }

    public LocalValues currentLocals() {
        return new LocalValues(locals);
    }

    /** Runs content with local set to value (CompositionLocalProvider). */
    public void provide(CompositionLocal local, Object value, Object content) {
        localStack.push(locals);
        // A copy is changed, so the outer map stays as it was and is put back once the content has
        // run.
        locals = new HashMap<>(locals);
        locals.put(local, value);
        ComposableBlock.run(content, this);
        locals = localStack.pop();
    }

    // ---- nodes ----

    public void startReusableNode() {
        startGroup(125);
        // A group that already has a node from an earlier pass reuses it; inserting tells the
        // caller to call createNode rather than useNode.
        inserting = current.node == null;
    }

    public void createNode(NodeFactory factory) {
        current.node = factory.create(context);
        useNode();
    }

    public void useNode() {
        LayoutNode node = current.node;
        // The node is added to its parent's list for this pass, then becomes the parent of
        // whatever is emitted until end(true).
        emitted.peek().add(node);
        nodes.push(node);
        emitted.push(new ArrayList<>());
        node.resetLayout();
    }

    /** The node being set up (between createNode/useNode and its end). */
    public LayoutNode currentNode() {
        return nodes.peek();
    }

    /** A node setter applied to the current node. */
    public void set(NodeSetter setter, Object value) {
        setter.set(nodes.peek(), value);
    }
}
