/*
 * Builds a scene2d UI Skin around a FreeType font generated at the requested size from a bundled
 * TTF file. A single 1x1 white texture serves as the tintable background for button drawables, and
 * the label, text field, text button and image text button styles all share the generated font.
 * The most recently generated font is also kept in the font field.
 */
package com.pelteto.fgs.batak;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton.ImageTextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldStyle;

public class tools {


    BitmapFont font;
    /**
     * Only these glyphs are generated; a character missing from this string has no glyph in the
     * resulting font.
     */
    public static final String FONT_CHARACTERS = "abcçdefgğhıijklmnoöpqrsştuüvwxyzABCÇDEFGHIİJKLMNOÖPQRSŞTUÜVWXYZ0123456789][_!$%#@|\\/?-+=()*&.;:,{}\"´`'<>";


    /**
     * Verilen font boyutuyla arayüz stillerini içeren bir Skin oluşturur.
     **/
    public Skin setupSkin(int fontSize) {

        // Skin keys entries by both name and type, so "default" and "white" are reused below for
        // different types without clashing.
        Skin skin = new Skin();

        //FreeType font generator lib.
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(
                Gdx.files.internal("Patrick_Hand/PatrickHand-Regular.ttf"));


        FreeTypeFontParameter parameter = new FreeTypeFontParameter();
        parameter.size = fontSize;
        parameter.characters = FONT_CHARACTERS;
        // Each call overwrites this field with the newly generated font.
        font = generator.generateFont(parameter);

        // The generated BitmapFont owns its own texture, so the generator can be released right
        // away.
        generator.dispose();

        //Generate a small white texture and store it in our UI skin as "white".
        Pixmap pixmap = new Pixmap(1, 1, Format.RGBA8888);
        pixmap.setColor(Color.WHITE);
        pixmap.fill();
        // The Texture holds its own copy of the pixel data, so the pixmap can be disposed
        // immediately after.
        skin.add("white", new Texture(pixmap));
        pixmap.dispose();

        //Store the default font in the UI skin.
        skin.add("default", new BitmapFont());

        //Configure a TextButtonStyle.
        TextButtonStyle textButtonStyle = new TextButtonStyle();

        // newDrawable tints the white texture; up and down share dark gray, so a press shows no
        // colour change, while hover switches to light gray.
        textButtonStyle.up = skin.newDrawable("white", Color.DARK_GRAY);
        textButtonStyle.down = skin.newDrawable("white", Color.DARK_GRAY);
        textButtonStyle.over = skin.newDrawable("white", Color.LIGHT_GRAY);
        textButtonStyle.font = font;
        skin.add("default", textButtonStyle);

        LabelStyle labelStyle = new LabelStyle();
        labelStyle.font = font;
        labelStyle.fontColor = Color.BLACK;
        skin.add("default", labelStyle);

        // Colour variants are registered under their colour names, and each one shares the same
        // font object.
        LabelStyle labelStyle_red = new LabelStyle();
        labelStyle_red.font = font;
        labelStyle_red.fontColor = Color.RED;
        skin.add("red", labelStyle_red);

        LabelStyle labelStyle_blue = new LabelStyle();
        labelStyle_blue.font = font;
        labelStyle_blue.fontColor = Color.BLUE;
        skin.add("blue", labelStyle_blue);

        LabelStyle labelStyle_white = new LabelStyle();
        labelStyle_white.font = font;
        labelStyle_white.fontColor = Color.WHITE;
        skin.add("white", labelStyle_white);

        TextFieldStyle textFieldStyle = new TextFieldStyle();
        textFieldStyle.font = font;
        textFieldStyle.fontColor = Color.BLACK;
        skin.add("default", textFieldStyle);

        ImageTextButtonStyle imageTextButtonStyle = new ImageTextButtonStyle();
        imageTextButtonStyle.font = font;
        imageTextButtonStyle.fontColor = Color.BLUE;
        // Only font and colour are set and no background drawables, so the button draws just its
        // image and text.
        skin.add("blue", imageTextButtonStyle);

        return skin;

    }


}
