package com.pelteto.fgs.batak;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * One card on the table, drawn from its region at the card size. The id is the card value, 102 to
 * 153, as in batak_ihale and batak_kozmaca. A card that is not clickable takes no taps.
 */
public class cardActor1 extends Image {

    int id;

    public cardActor1(TextureRegion region, int w, int h, int id) {
        super(region);
        setSize(w, h);
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setClikable(Boolean clikable) {
        setTouchable(clikable ? Touchable.enabled : Touchable.disabled);
    }
}
