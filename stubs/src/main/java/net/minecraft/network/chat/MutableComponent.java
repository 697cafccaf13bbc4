// Stand-in for Minecraft's MutableComponent: only what Sculks of Arda calls.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.contents.PlainTextContents;
import net.minecraft.network.chat.contents.TranslatableContents;

public class MutableComponent implements Component {
    private final ComponentContents contents;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    MutableComponent(ComponentContents contents) {
        this.contents = contents;
    }

    @Override
    public ComponentContents getContents() {
        return contents;
    }

    @Override
    public List<Component> getSiblings() {
        return siblings;
    }

    @Override
    public Style getStyle() {
        return style;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent withStyle(Style s) {
        style = s.applyTo(style);
        return this;
    }

    @Override
    public String getString() {
        // Only translatable and plain text contents are handled; any other contents type fails
        // this cast with ClassCastException.
        StringBuilder sb = new StringBuilder(contents instanceof TranslatableContents t ? t.resolve() : ((PlainTextContents) contents).text());
        siblings.forEach(c -> sb.append(c.getString()));
        return sb.toString();
    }
}
