/*
 * Screen action for opening a fixed link. It has no fields, so every instance equals every other,
 * and all instances share the hash code of the link string.
 */
package unnamed;

public final class OpenLinkAction implements ScreenAction {

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OpenLinkAction) {
                boolean match = "https://app.example/module/faq.html".equals("https://app.example/module/faq.html");
                if (match) return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return "https://app.example/module/faq.html".hashCode();
    }

    @Override
    public String toString() {
        // Embeds the same fixed link that hashCode uses.
        return "OpenLink(link=https://app.example/module/faq.html)";
    }
}
