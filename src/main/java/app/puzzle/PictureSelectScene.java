/*
 * Picture-choice scene: draws a backdrop and a category panel, then places one touchable
 * PictureTile per picture in a grid six tiles wide. Each tile pairs the texture at an index in
 * tileTextures with the name at the same index in PictureCatalog.NAMES, so both must keep the same
 * order. Back returns to the menu.
 */
package app.puzzle;

import app.scene2.SceneManager;
import data.PictureCatalog;
import scenes.BaseScene;
import sprite.ImageSprite;
import texture.TextureRegion;

import java.util.ArrayList;

public final class PictureSelectScene extends BaseScene
{
	public ArrayList tileTextures;

	@Override
	public final void createScene()
	{
		attachChild(new SceneBackLayer(this, resources.background, bufferManager));
		attachChild(new ImageSprite(240.0F, 400.0F, resources.categoryMenuBackground, bufferManager));
		// The capacity of 12 is only a starting size; sixteen textures are added.
		this.tileTextures = new ArrayList(12);
		this.tileTextures.add(resources.abrahamSprite);
		this.tileTextures.add(resources.sowerSprite);
		this.tileTextures.add(resources.brazenSerpentSprite);
		this.tileTextures.add(resources.canaanSprite);
		this.tileTextures.add(resources.redSeaSprite);
		this.tileTextures.add(resources.egyptSprite);
		this.tileTextures.add(resources.marahSprite);
		this.tileTextures.add(resources.andrewSprite);
		this.tileTextures.add(resources.bartholomewSprite);
		this.tileTextures.add(resources.jamesSprite);
		this.tileTextures.add(resources.johnSprite);
		this.tileTextures.add(resources.judasSprite);
		this.tileTextures.add(resources.matthewSprite);
		this.tileTextures.add(resources.philipSprite);
		this.tileTextures.add(resources.thaddaeusSprite);
		this.tileTextures.add(resources.thomasSprite);
		String[] mArray = PictureCatalog.NAMES;
		// The bound of 16 matches the textures added above; NAMES must hold at least 16 entries or
		// the indexing throws.
		for (int index = 0; index < 16; ++index)
		{
			// index % 6 gives the column, stepping x by 78 from 45; index / 6 gives the row,
			// stepping y down by 114 from 546. Example: index 7 is column 1, row 1, at (123, 432).
			int mX = 45 + index % 6 * 78;
			int mY = 546 - index / 6 * 114;
			TextureRegion mTexture = (TextureRegion) this.tileTextures.get(index);
			PictureTile tile = new PictureTile(this, mX, mY, mTexture, bufferManager, mArray[index]);
			// The tile is both registered for touches and attached for drawing.
			touchAreas.add(tile);
			attachChild(tile);
		}
	}

	@Override
	public final void onBackKeyPressed()
	{
		SceneManager.INSTANCE.showMenu(engine, false);
	}

	@Override
	public final void disposeScene() {}

	@Override
	public final int getSceneType() {
		return 5;
	}
}
