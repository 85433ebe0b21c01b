/*
 * Adapts a TextBuffer to TextAppender by appending each string to the builder that
 * TextBuffer.getBuilder returns for it.
 */
package app.navi;

public final class StringBuilderAppender implements TextSource.TextAppender {
    public final TextBuffer builder;

    public StringBuilderAppender(TextBuffer sb) {
        this.builder = sb;
    }

    @Override
    public final void append(String text) {
        TextBuffer.getBuilder(this.builder).append(text);
    }
}
