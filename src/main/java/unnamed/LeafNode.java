/*
 * Keeps a leaf node's content in the single field value, which holds a plain String, a
 * SpannedValue (text plus source range) or, once converted, an Attributes map, and each accessor
 * branches on which of these forms is present. ensureAttributes upgrades the string or spanned
 * form to Attributes in place, storing the text under key() and any range under "/jsoup.spans".
 * resolveAttribute and attributes convert first, while attr, stringValue and nodeValue read the
 * current form without converting.
 */
package unnamed;

import java.util.List;

public abstract class LeafNode extends Node {
    public Object value;

    @Override
    public final HtmlElement parent() {
        return parent;
    }

    @Override
    public final SourceRange sourceRange() {
        Object obj = this.value;
        // A SpannedValue carries its own range; the String and Attributes forms fall back to the
        // Node default.
        if (obj instanceof SpannedValue) {
            return ((SpannedValue) obj).range;
        }
        return super.sourceRange();
    }

    @Override
    public final String baseUri() {
        HtmlElement htmlElement = this.parent;
        return htmlElement != null ? htmlElement.baseUri() : "";
    }

    @Override
    public final int childCount() {
        return 0;
    }

    @Override
    public final Node doClone(Node node) {
        // A String value stays shared with the original because strings are immutable; the
        // Attributes form is cloned and a new SpannedValue is built with range.copy(), so changes
        // to the copy's value don't reach this node.
        LeafNode copy = (LeafNode) super.doClone(node);
        Object obj = this.value;
        if (obj instanceof Attributes) {
            copy.value = ((Attributes) obj).clone();
        } else if (obj instanceof SpannedValue) {
            SpannedValue spannedValue = (SpannedValue) obj;
            copy.value = new SpannedValue(spannedValue.text, spannedValue.range.copy());
        }
        return copy;
    }

    @Override
    public final List children() {
        return Node.EMPTY_NODES;
    }

    @Override
    public final boolean hasAttributes() {
        return this.value instanceof Attributes;
    }

    public LeafNode(String str) {
        // The value starts in plain String form; a null text is rejected by ToastUtils.notNull.
        ToastUtils.notNull(str);
        this.value = str;
    }

    @Override
    public final String nodeValue() {
        return stringValue();
    }

    public final String stringValue() {
        Object obj = this.value;
        // In Attributes form, the node's text is the entry stored under key().
        return obj instanceof Attributes ? ((Attributes) obj).get(key()) : obj instanceof SpannedValue ? ((SpannedValue) obj).text : (String) obj;
    }

    public final void ensureAttributes() {
        if (hasAttributes()) {
            return;
        }
        // Text and range are read before value is replaced, because afterwards stringValue and
        // sourceRange would read the new, still empty Attributes.
        String text = stringValue();
        Attributes attributes = new Attributes();
        SourceRange range = sourceRange();
        this.value = attributes;
        attributes.put(key(), text);
        if (range != null) {
            // An existing spans entry is overwritten in place; otherwise a new one is added.
            int index = attributes.indexOfKey("/jsoup.spans");
            if (index == -1) {
                attributes.putObject(range, "/jsoup.spans");
            } else {
                attributes.values[index] = range;
            }
        }
    }

    @Override
    public final String resolveAttribute(String str) {
        // Converts first so the superclass lookup sees the Attributes form.
        ensureAttributes();
        return super.resolveAttribute(str);
    }

    @Override
    public final String attr(String str) {
        if (hasAttributes()) {
            return super.attr(str);
        }
        // Before conversion only the key() name returns the node's text; any other key gives
        // an empty string, and no Attributes are created.
        return key().equals(str) ? stringValue() : "";
    }

    @Override
    public final Attributes attributes() {
        ensureAttributes();
        return (Attributes) this.value;
    }
}
