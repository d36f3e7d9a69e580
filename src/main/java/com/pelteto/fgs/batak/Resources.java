/*
 * Holds the game's textures and sounds, loaded from two texture atlases and five sound files into
 * public fields that screens read directly. Each of the three load methods must run before its
 * fields are read, and all of them before dispose, which dereferences every atlas and sound and
 * throws NullPointerException if any loader was skipped.
 */
package com.pelteto.fgs.batak;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Resources {



    /**
     * Kept so dispose can free them; regions returned by findRegion share these atlas textures and
     * become unusable after dispose.
     */
    TextureAtlas ta_card_images, ta_other_images;
    public Sprite bottom_image_texture;

    public TextureRegion playername_bg_texture, playername_bg_texture_active, playername_bg_texture2, playername_bg_texture_active2;
    public TextureRegion textureRegion_setting_icon, textureRegion_table_bg2a, textureRegion_table_bg2b, textureRegion_table_bg2c, textureRegion_table_bg2d,textureRegion_logo_at_menu;
    public Sprite sprite_bg;

    /**
     * Four entries, filled from karo, maca, kupa and sinek in that index order.
     */
    public TextureRegion[] texture_koz = new TextureRegion[4];
    public TextureRegion[] texture_ihale = new TextureRegion[15];

    /**
     * Index i holds the atlas region named "k" + (i + 102); see load_card_images.
     */
    public TextureRegion[] card_images_n = new TextureRegion[52];


    public Sound sound_take0, sound_take1, sound_play_card, sound_opening, sound_yanlis_kart3;


    public void load_other_images() {
        // findRegion returns null for a name absent from the atlas, so a misspelt region name
        // leaves its field null without any error here.
        ta_other_images = new TextureAtlas(Gdx.files.internal("packed_others/others.atlas"));

        playername_bg_texture = ta_other_images.findRegion("playername_bg2a");
        playername_bg_texture_active = ta_other_images.findRegion("playername_bg2a_active");
        playername_bg_texture2 = ta_other_images.findRegion("playername_bg2b");
        playername_bg_texture_active2 = ta_other_images.findRegion("playername_bg2b_active");

        texture_koz[0] = ta_other_images.findRegion("karo");
        texture_koz[1] = ta_other_images.findRegion("maca");
        texture_koz[2] = ta_other_images.findRegion("kupa");
        texture_koz[3] = ta_other_images.findRegion("sinek");


        // Indices 0 to 12 hold image1 to image13, shifted by one; image0 goes to index 13 and
        // image_elalmaz to index 14.
        texture_ihale[0] = ta_other_images.findRegion("image1");
        texture_ihale[1] = ta_other_images.findRegion("image2");
        texture_ihale[2] = ta_other_images.findRegion("image3");
        texture_ihale[3] = ta_other_images.findRegion("image4");
        texture_ihale[4] = ta_other_images.findRegion("image5");
        texture_ihale[5] = ta_other_images.findRegion("image6");
        texture_ihale[6] = ta_other_images.findRegion("image7");
        texture_ihale[7] = ta_other_images.findRegion("image8");
        texture_ihale[8] = ta_other_images.findRegion("image9");
        texture_ihale[9] = ta_other_images.findRegion("image10");
        texture_ihale[10] = ta_other_images.findRegion("image11");
        texture_ihale[11] = ta_other_images.findRegion("image12");
        texture_ihale[12] = ta_other_images.findRegion("image13");

        texture_ihale[13] = ta_other_images.findRegion("image0");
        texture_ihale[14] = ta_other_images.findRegion("image_elalmaz");

        textureRegion_setting_icon = ta_other_images.findRegion("setting_icon");
        textureRegion_table_bg2b = ta_other_images.findRegion("table_bg2b");
        textureRegion_table_bg2a = ta_other_images.findRegion("table_bg2a");
        textureRegion_table_bg2c = ta_other_images.findRegion("table_bg2c");
        textureRegion_table_bg2d = ta_other_images.findRegion("table_bg2d");//ilk menu

        textureRegion_logo_at_menu= ta_other_images.findRegion("logo2");


    }


    public void load_card_images() {
        ta_card_images = new TextureAtlas(Gdx.files.internal("packed_cards/cards.atlas"));

        // Region names run from k102 to k153, e.g. i = 0 gives "k102" and i = 51 gives "k153";
        // only the array slot is derived from i.
        for (int i = 0; i < 52; i++) {
            String s = "k" + (i + 102);
            card_images_n[i] = ta_card_images.findRegion(s);
        }

    }

    public void load_sounds() {
        // Each Sound is loaded whole into memory and stays there until dispose releases it.
        sound_opening = Gdx.audio.newSound(Gdx.files.internal("sound/acilis.wav"));

        sound_play_card = Gdx.audio.newSound(Gdx.files.internal("sound/a.wav"));

        sound_take0 = Gdx.audio.newSound(Gdx.files.internal("sound/ses_alinca2.wav"));
        sound_take1 = Gdx.audio.newSound(Gdx.files.internal("sound/ses_rakip_alinca.wav"));

        sound_yanlis_kart3 = Gdx.audio.newSound(Gdx.files.internal("sound/ses_yanlis_kart3.wav"));

    }


    /**
     * Frees both atlases, with their textures, and all five sounds; bottom_image_texture and
     * sprite_bg are not touched here.
     */
    public void dispose() {
        ta_card_images.dispose();
        ta_other_images.dispose();
        sound_opening.dispose();
        sound_play_card.dispose();
        sound_take0.dispose();
        sound_take1.dispose();
        sound_yanlis_kart3.dispose();
    }


}
