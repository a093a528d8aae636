package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Compose foundation and material: columns, rows, boxes, lazy lists, text, text
 * fields, buttons, switches, images, spacers and dialogs, each emitted as a LayoutNode whose view
 * is the matching Android view. Container content is a {@link Content} or composable content.
 */
public final class Ui {
    /** Composable content written as a Java lambda. */
    public interface Content {
        void draw(Composer composer);
    }

    /** One item of a lazy list. */
    public interface ItemContent {
        void draw(Composer composer, Object item, int index);
    }

    /** The node kinds; the key keeps nodes of one kind apart from nodes of another. */
    public static final class Kind implements NodeFactory {
        final int key;

        Kind(int key) {
            this.key = key;
        }

        @Override
        public LayoutNode create(Context ctx) {
            switch (key) {
                case 1:
                case 2: {
                    LinearLayout l = new LinearLayout(ctx);
                    l.setOrientation(key == 1 ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
                    return new LayoutNode(l, l);
                }
                case 3: {
                    FrameLayout f = new FrameLayout(ctx);
                    return new LayoutNode(f, f);
                }
                case 4: return new LayoutNode(new TextView(ctx), null);
                case 5: return new LayoutNode(new EditText(ctx), null);
                case 6: return new LayoutNode(new Button(ctx), null);
                case 7: return new LayoutNode(new Switch(ctx), null);
                case 8: return new LayoutNode(new ImageView(ctx), null);
                case 9: return new LayoutNode(new View(ctx), null);
                case 11: {
                    HorizontalScrollView s = new HorizontalScrollView(ctx);
                    LinearLayout l = new LinearLayout(ctx);
                    s.addView(l, new FrameLayout.LayoutParams(LayoutNode.WRAP, LayoutNode.WRAP));
                    return new LayoutNode(s, l);
                }
                default: {
                    ScrollView s = new ScrollView(ctx);
                    LinearLayout l = new LinearLayout(ctx);
                    l.setOrientation(LinearLayout.VERTICAL);
                    s.addView(l, new FrameLayout.LayoutParams(LayoutNode.FILL, LayoutNode.WRAP));
                    return new LayoutNode(s, l);
                }
            }
        }
    }

    public static final Kind COLUMN = new Kind(1), ROW = new Kind(2), BOX = new Kind(3), TEXT = new Kind(4),
            FIELD = new Kind(5), BUTTON = new Kind(6), SWITCH = new Kind(7), IMAGE = new Kind(8),
            SPACER = new Kind(9), LIST = new Kind(10), SCROLL_ROW = new Kind(11);

    /** Starts a node of this kind (made the first time, reused after) with the modifier applied. */
    public static LayoutNode begin(Composer c, Kind kind, Modifier m) {
        c.startGroup(-7700 - kind.key);
        c.startReusableNode();
        if (c.inserting) {
            c.createNode(kind);
        } else {
            c.useNode();
        }
        LayoutNode node = c.currentNode();
        if (m != null) {
            m.applyTo(node);
        }
        return node;
    }

    public static void end(Composer c) {
        c.end(true);
        c.end(false);
    }

    public static void draw(Object content, Composer c) {
        if (content instanceof Content) {
            ((Content) content).draw(c);
        } else {
            ComposableBlock.run(content, c);
        }
    }

    private static LayoutNode container(Composer c, Kind kind, Modifier m, int gravity, Object content) {
        LayoutNode node = begin(c, kind, m);
        if (gravity != 0 && node.group instanceof LinearLayout) {
            ((LinearLayout) node.group).setGravity(gravity);
        }
        draw(content, c);
        end(c);
        return node;
    }

    public static void column(Composer c, Modifier m, Object content) {
        container(c, COLUMN, m, 0, content);
    }

    /** A column whose children sit at gravity (e.g. Gravity.CENTER). */
    public static void column(Composer c, Modifier m, int gravity, Object content) {
        container(c, COLUMN, m, gravity, content);
    }

    public static void row(Composer c, Modifier m, Object content) {
        // Rows centre their children vertically here, while Compose's Row aligns them to the top
        // unless told otherwise.
        container(c, ROW, m, Gravity.CENTER_VERTICAL, content);
    }

    /** A row that scrolls sideways when its content is wider than it. */
    public static void scrollRow(Composer c, Modifier m, Object content) {
        container(c, SCROLL_ROW, m, 0, content);
    }

    public static void box(Composer c, Modifier m, Object content) {
        container(c, BOX, m, 0, content);
    }

    public static void spacer(Composer c, Modifier m) {
        begin(c, SPACER, m);
        end(c);
    }

    /** A vertical scrolling list; every item is composed (no recycling). */
    public static void lazyColumn(Composer c, Modifier m, List<?> items, ItemContent item) {
        begin(c, LIST, m);
        for (int i = 0; i < items.size(); i++) {
            c.startGroup(i);
            item.draw(c, items.get(i), i);
            c.end(false);
        }
        end(c);
    }

    /** A view made elsewhere (AndroidView), kept in the node of this call site. */
    public static LayoutNode androidView(Composer c, Modifier m, View view) {
        c.startGroup(-7799);
        c.startReusableNode();
        if (c.inserting) {
            c.createNode(ctx -> new LayoutNode(view, null));
        } else {
            c.useNode();
        }
        LayoutNode node = c.currentNode();
        if (m != null) {
            m.applyTo(node);
        }
        end(c);
        return node;
    }

    public static void text(Composer c, Modifier m, String text, long color, float sp, boolean bold) {
        TextView v = (TextView) begin(c, TEXT, m).view;
        v.setText(text);
        if (color != 0) {
            v.setTextColor(ViewModifier.argb(color));
        }
        v.setTextSize(sp);
        v.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        end(c);
    }

    /** A text field; typing calls onChange with the whole new text, which comes back as value. */
    public static void textField(Composer c, Modifier m, String value, Function1 onChange, String label, boolean enabled, long color) {
        LayoutNode node = begin(c, FIELD, m);
        EditText v = (EditText) node.view;
        node.extra = onChange;
        if (c.inserting) {
            v.setSingleLine(true);
            v.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    if (node.policy == null) {
                        ((Function1) node.extra).invoke(s.toString());
                    }
                }
            });
        }
        v.setHint(label);
        v.setTextColor(ViewModifier.argb(color));
        v.setHintTextColor(ViewModifier.argb(color) & 0x99FFFFFF);
        v.setEnabled(enabled);
        if (!v.getText().toString().equals(value)) {
            node.policy = Boolean.TRUE;
            v.setText(value);
            v.setSelection(v.length());
            node.policy = null;
        }
        end(c);
    }

    public static void button(Composer c, Modifier m, String label, boolean enabled, ValueProvider onClick) {
        Button v = (Button) begin(c, BUTTON, m).view;
        v.setAllCaps(false);
        v.setText(label);
        v.setEnabled(enabled);
        v.setOnClickListener(x -> onClick.get());
        end(c);
    }

    public static void toggle(Composer c, Modifier m, String label, boolean checked, boolean enabled, Function1 onChange, long color) {
        Switch v = (Switch) begin(c, SWITCH, m).view;
        v.setOnCheckedChangeListener(null);
        v.setText(label);
        v.setTextColor(ViewModifier.argb(color));
        v.setChecked(checked);
        v.setEnabled(enabled);
        v.setOnCheckedChangeListener((x, on) -> onChange.invoke(on));
        end(c);
    }

    /** An image; without a bitmap it shows a plain block of placeholder colour. */
    public static void image(Composer c, Modifier m, Bitmap bitmap, long placeholder) {
        ImageView v = (ImageView) begin(c, IMAGE, m).view;
        v.setScaleType(ImageView.ScaleType.FIT_CENTER);
        v.setImageBitmap(bitmap);
        if (bitmap == null) {
            v.setBackgroundColor(ViewModifier.argb(placeholder));
        }
        end(c);
    }

    /**
     * A dialog drawn over the window: a dim layer across it, and the card with content at its
     * centre. The dim layer takes the touches outside the card; they call onDismiss.
     */
    public static void dialog(Composer c, ValueProvider onDismiss, long cardColor, Object content) {
        LayoutNode scrim = begin(c, BOX, ViewModifier.background(ViewModifier.fillSize(null), 0x99000000L << 32));
        // Only touches on the dim layer dismiss here; Compose's Dialog by default also dismisses
        // on the back button.
        scrim.view.setOnClickListener(onDismiss == null ? null : x -> onDismiss.get());
        LayoutNode card = container(c, COLUMN, ViewModifier.padding(ViewModifier.background(ViewModifier.align(ViewModifier.width(null, 320),
                Gravity.CENTER), cardColor), 24), 0, content);
        card.view.setClickable(true);
        end(c);
    }
}
