/*
 * Begins and then ends the stage's sprite batch in one call, with nothing drawn between.
 */
package com.pelteto.fgs.batak.graph;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.pelteto.fgs.batak.Resources;

public class Background {
    public void draw(Stage stage, Resources res) {
        stage.getBatch().begin();
        stage.getBatch().end();
    }
}
