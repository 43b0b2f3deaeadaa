/*
 * Stacks menu buttons vertically, centred horizontally, draws them and routes touches to them.
 * Both renderButtons and analyseUserEvent rebuild each button's rectangle from getButtonPosition
 * with index i + 1 and the list size, so drawing and hit testing match only when both get the same
 * list in the same order. A touch can also toggle sound or trigger exit.
 */
package com.valdalor.arkaballid.gdx.screens.menu;

import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.valdalor.arkaballid.gdx.assets.Assets;
import com.valdalor.arkaballid.gdx.screens.Screen;
import com.valdalor.arkaballid.gdx.screens.menu.utils.PositionUtil;
import com.valdalor.arkaballid.settings.Consts;
import com.valdalor.arkaballid.settings.Settings;
import com.valdalor.arkaballid.utils.OverlapTester;

import java.util.List;

public class SimpleLayout implements Layout {

	Screen screen;

	public SimpleLayout(Screen mainMenuScreen) {
		screen = mainMenuScreen;
	}

	@Override
	public void renderButtons(List<Button> buttons, SpriteBatch batch) {
		for (int i = 0; i < buttons.size(); i++) {
			Skin skin = buttons.get(i).getSkin();
			Vector2 position = getButtonPosition(skin.getSize(), (i + 1),
					buttons.size());

			// Additive blending for the background, then normal alpha blending for the text, which
			// stays set on the batch after the loop.
			batch.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
			batch.draw(skin.getBacground(), position.x, position.y,
					skin.getButtonWidth(), skin.getButtonHeight());

			Vector2 textPosition = getTextPosition(buttons.get(i).text,
					skin.getFont(), position, skin);
			batch.setBlendFunction(GL10.GL_SRC_ALPHA,
					GL10.GL_ONE_MINUS_SRC_ALPHA);
			skin.getFont().draw(batch, buttons.get(i).text, textPosition.x,
					textPosition.y + skin.getFont().getCapHeight());

		}

	}

	Vector2 getTextPosition(String text, BitmapFont font, Vector2 position,
			Skin skin) {
		BitmapFont.TextBounds bounds = font.getBounds(text);
		// A 200-wide button with 120-wide text gives offsetx 40, centring the text.
		float offsetx = (float) ((skin.getButtonWidth() - bounds.width) / 2.0);
		float offsety = (float) ((skin.getButtonHeight() - bounds.height) / 2.0);
		return new Vector2(position.x + offsetx, position.y + offsety);
	}

	Vector2 getButtonPosition(Vector2 size, int buttonNumber, int buttonCount) {
		float blockSize = size.y * buttonCount;

		int height = Assets.gl.height();

		int result = (int) (height - blockSize);

		// result / (buttonCount + 1) divides integers before the 1.5. Example: size.y 60, three
		// buttons, height 480 give result 300 and space 50, so buttons 1 to 3 get y 370, 260 and
		// 150.
		int space = (int) (result / (buttonCount + 1) / 1.5);

		int resultH = Math.round(buttonNumber * space + size.y * buttonNumber);
		return PositionUtil.putInTheMiddle(size, height - resultH);

	}

	@Override
	public void analyseUserEvent(Vector3 touchPoint, List<Button> buttons) {
		for (int i = 0; i < buttons.size(); i++) {

			Skin skin = buttons.get(i).getSkin();
			Vector2 position = getButtonPosition(skin.getSize(), (i + 1),
					buttons.size());
			Rectangle r = new Rectangle(position.x, position.y, skin.getSize().x,
					skin.getSize().y);

			// Only the first button containing the point is clicked.
			if (OverlapTester.pointInRectangle(r, touchPoint.x, touchPoint.y)) {
				buttons.get(i).onClick();
				break;
			}
		}

		// Checked even after a button hit; the sound toggle is saved at once.
		if (OverlapTester.pointInRectangle(Consts.NUTKO_PSTRYCZEK_RECT, touchPoint.x, touchPoint.y)) {
			if (Settings.soundEnabled) {
				Settings.soundEnabled = false;
				Settings.save();
			} else {
				Settings.soundEnabled = true;
				Settings.save();
			}
		}else if (OverlapTester.pointInRectangle(new Rectangle(Assets.gl.width()
				- Assets.gl.ballSize() - 20, 5, Assets.gl.ballSize(),
				Assets.gl.ballSize()), touchPoint.x, touchPoint.y)) {
			// The exit square is one ballSize wide, 20 units in from the right edge, at y 5.
			screen.game.myRequestHandler.exitGame();
		}
	}
}
