package com.pelteto.fgs.batak;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * An icon at a fixed place and size, such as the menu toggle and the trump icon. setDrawable swaps
 * its picture.
 */
public class imageActor extends Image {

    public imageActor(TextureRegion region, int x, int y, int w, int h) {
        super(region);
        setBounds(x, y, w, h);
    }
}
