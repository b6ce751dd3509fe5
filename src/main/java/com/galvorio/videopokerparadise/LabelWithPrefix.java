/*
 * A Label that puts a prefix, fixed in the constructor, before every text passed to UpdateText;
 * constructor text and plain setText appear without it.
 */
package com.galvorio.videopokerparadise;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class LabelWithPrefix extends Label {

    String PreFix = "";

    public LabelWithPrefix(String _PreFix, CharSequence text, LabelStyle style) {
        super(text, style);
        PreFix=_PreFix;

    }


    public void UpdateText(String Text){
        super.setText(PreFix+Text);
    }
}
