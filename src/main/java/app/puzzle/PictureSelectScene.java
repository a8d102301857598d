package app.puzzle;

import app.scene2.SceneManager;
import data.PictureCatalog;
import scenes.BaseScene;
import sprite.ImageSprite;
import texture.Region;

import java.util.ArrayList;

/**
 * Board of 16 picture thumbnails. Tile i uses thumbnail i and catalog name i, so both lists must
 * stay in the same order.
 */
public final class PictureSelectScene extends BaseScene
{
	public ArrayList tileTextures;

	@Override
	public final void createScene()
	{
		attachChild(new SceneBackLayer(this, resources.backgroundRegion, bufferManager));
		attachChild(new ImageSprite(240.0F, 400.0F, resources.pictureBoardRegion, bufferManager));
		this.tileTextures = new ArrayList(12);
		this.tileTextures.add(resources.thumbnail1);
		this.tileTextures.add(resources.thumbnail2);
		this.tileTextures.add(resources.thumbnail3);
		this.tileTextures.add(resources.thumbnail4);
		this.tileTextures.add(resources.thumbnail5);
		this.tileTextures.add(resources.thumbnail6);
		this.tileTextures.add(resources.thumbnail7);
		this.tileTextures.add(resources.thumbnail8);
		this.tileTextures.add(resources.thumbnail9);
		this.tileTextures.add(resources.thumbnail10);
		this.tileTextures.add(resources.thumbnail11);
		this.tileTextures.add(resources.thumbnail12);
		this.tileTextures.add(resources.thumbnail13);
		this.tileTextures.add(resources.thumbnail14);
		this.tileTextures.add(resources.thumbnail15);
		this.tileTextures.add(resources.thumbnail16);
		// NAMES must hold at least 16 entries, matched to the thumbnails by index.
		String[] mArray = PictureCatalog.NAMES;
		for (int index = 0; index < 16; ++index)
		{
			// Six tiles per row, 78 apart, with rows stepping down 114 from y 546. For example,
			// index 7 sits at x 45 + 1*78 = 123 and y 546 - 114 = 432.
			int mX = 45 + index % 6 * 78;
			int mY = 546 - index / 6 * 114;
			Region mTexture = (Region) this.tileTextures.get(index);
			PictureTile tile = new PictureTile(this, mX, mY, mTexture, bufferManager, mArray[index]);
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
