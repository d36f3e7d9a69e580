package com.pelteto.fgs.batak;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * An icon laid out by a Table, such as a bid or trump choice. clikable only marks whether the
 * screen acts on a tap; the tap itself still reaches the listeners.
 */
public class imageActor2 extends Image {

    int id;
    Boolean clikable = true;

    public imageActor2(TextureRegion region, int w, int h, int id) {
        super(region);
        setSize(w, h);
        this.id = id;
    }

    public Boolean getClikable() {
        return clikable;
    }

    public void setClikable(Boolean clikable) {
        this.clikable = clikable;
    }
}
