// Stand-in for YYEVA (com.yy.yyeva): one named slot (tag) of an effect, with its text.
package com.yy.yyeva.mix;

public class EvaResource {
    private final String tag;
    private String text;

    public EvaResource(String tag, String text) {
        this.tag = tag;
        this.text = text;
    }

    public String getTag() {
        return tag;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextAlign(String textAlign) {
    }
}
