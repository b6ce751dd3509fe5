/*
 * Blinking starts in the constructor, which attaches a forever action of fade in, pause and fade
 * out at once. No start call is needed, and the label cycles every 1.5 seconds while its stage
 * acts. Text and style handling stay those of Label.
 */
package com.galvorio.videopokerparadise;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Label que pisca - aparece em 0.5 segundos, fica visivel 0.5 segundos, desaparece em 0.5 segundos e repete
 */
public class LableWithBlink extends Label {

    SequenceAction seq = new SequenceAction();

    public LableWithBlink(CharSequence text, LabelStyle style){
        super(text,style);

        addAction(Actions.forever(Actions.sequence(
                Actions.fadeIn(0.5f), Actions.delay(0.5f), Actions.fadeOut(0.5f))));

    }

    public void startBlink(){

    }

    private void scaleTo(float s, float e, int i) {
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
    }

}
