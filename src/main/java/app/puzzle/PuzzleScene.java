package app.puzzle;

import android.view.View;

import app.scene.TexturedBox;
import app.scene2.SaveData;
import app.scene2.SceneManager;
import atlas.Texture;
import grid.Cell;
import grid.SavedTile;
import grid.Token;
import scenes.BaseScene;
import sprite.ImageSprite;
import texture.TextureRegion;
import ui.decor.StackItem;
import ui.item.ImageItemView;
import ui.item.StackItemView;
import ui.stack.StackLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Puzzle board that cuts the loaded picture into square slices, one Cell per slice, then shuffles
 * them or restores a saved layout. It also filters the item choices of the win and hint overlays.
 */
public final class PuzzleScene extends BaseScene implements StackLayout.ItemFilter{

	public ArrayList<Token> pieces;
	public ArrayList slots;

	public String pictureName;
	public final int columns;
	public final int rows;

	public TexturedBox pieceLayer;
	public StackLayout winOverlay;
	public StackLayout hintOverlay;
	public boolean solved;
	public boolean allPlaced;

	public boolean initialized = false;
	public boolean restoring = false;
	public SaveData savedGame = null;

	public boolean hintsEnabled = true;

	/**
	 * When show is true, the interstitial ad is shown on the UI thread, but only if one is loaded.
	 */
	public PuzzleScene(String pictureName, int columns, int rows, boolean show) {
		pieces = new ArrayList(20);
		slots = new ArrayList(20);

		this.pictureName = pictureName;
		this.columns = columns;
		this.rows = rows;
		// createScene returns early until this flag is set, so it must come before the call below.
		initialized = true;

		camera.zNear = -100;
		camera.zFar = 100;

		createScene();

		if (show)
		{
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (activity.interstitialAd != null) {
						activity.interstitialAd.show(activity);
					}
				}
			});
		}
	}

	/**
	 * Rebuilds a saved board. Columns are read from score and rows from hintCount.
	 */
	public PuzzleScene(SaveData pGF)
	{
		pieces = new ArrayList(20);
		slots = new ArrayList(20);

		rows = pGF.hintCount;
		columns = pGF.score;
		pictureName = pGF.pictureName;
		// Makes createScene place pieces from the saved tiles instead of shuffling them.
		restoring = true;
		initialized = true;

		camera.zNear = -100;
		camera.zFar = 100;

		savedGame = pGF;
		// Load the scene
		createScene();
	}

	@Override
	public final void createScene()
	{
		if (!initialized)
		{
			return;
		}

		solved = false;
		attachChild(new PuzzleSceneLayer(this, this.resources.gameBackground, bufferManager));

		// Build the win dialog
		winOverlay = new StackLayout(camera);
		winOverlay.setPosition(0, 0);
		StackItem mi;
		mi = new StackItem(new ImageItemView(0, resources.playAgainButton, bufferManager));
		StackItem mi2 = new StackItem(new ImageItemView(1, resources.newGameButton, bufferManager));
		ImageSprite winPanel = new ImageSprite(240.0F, 364.0F, resources.wonMenuBackground, bufferManager);
		winOverlay.attachChild(winPanel);
		winOverlay.addItem(mi);
		winOverlay.addItem(mi2);
		winOverlay.layoutItems();
		mi.setY(215.0F);
		mi2.setY(114.0F);
		winOverlay.backgroundEnabled = false;
		winOverlay.filter = this;

		// Build the hints dialog
		hintOverlay = new StackLayout(camera);
		hintOverlay.setPosition(0, 0);

		mi = new StackItem(new ImageItemView(0, resources.playAgainButton, bufferManager));
		mi2 = new StackItem(new ImageItemView(1, resources.newGameButton, bufferManager));
		ImageSprite hintPanel = new ImageSprite(240.0F, 364.0F, resources.lostMenuBackground, bufferManager);
		hintOverlay.attachChild(hintPanel);
		hintOverlay.addItem(mi);
		hintOverlay.addItem(mi2);
		hintOverlay.layoutItems();
		mi.setY(215.0F);
		mi2.setY(114.0F);
		hintOverlay.backgroundEnabled = false;
		hintOverlay.filter = this;

		// Load the boxes into the board area
		pieceLayer = new TexturedBox(bufferManager);

		// Load the puzzle image
		resources.loadPuzzle(pictureName);

		int cols = columns, rows = this.rows;

		pieces.clear();
		slots.clear();

		// Break the image into slices
		int size = 480 / cols;
		int half = size / 2;
		int y = 720 - half;

		Texture texture = resources.puzzlePicture.texture;

		for (int c = 0; c < cols; ++c)
		{
			for (int r = 0; r < rows; ++r)
			{
				// Compute the source rectangles for each slice
				TextureRegion pieceTexture = new TextureRegion(
						texture,
						(int) resources.puzzlePicture.textureX + (c * size),
						(int) resources.puzzlePicture.textureY + (r * size),
						(float) size,
						(float) size
				);

				// Rows are laid downward from the top: the centre is x = c*size + half and y = 720
				// - half - r*size.
				PuzzlePiece piece = new PuzzlePiece(this, c * size + half, y - (r * size), pieceTexture, bufferManager);

				pieces.add(piece);

				// Each slot starts holding the slice cut for it. Slot index c*rows + r is
				// therefore that slice's home.
				Cell cell = new Cell(piece.posX, piece.posY, piece.width, piece.height);
				cell.addOccupant(piece);
				cell.index = slots.size();
				slots.add(cell);
				piece.column = c;
				piece.row = r;
				// Drawn slightly under full size, so a thin gap shows between neighbouring slices.
				piece.setScale(0.98f, 0.98f);
				attachChild(piece);
				touchAreas.add(piece);
			}
		}

		// If restoring, then don't shuffle the pieces but rather restore their
		// positions
		if (restoring && !(savedGame.tiles.isEmpty())) {
			try {
				for (Token piece : this.pieces) {
					restorePiece(piece);
				}
			} catch (NullPointerException ignored) {
				restoring = false; // Didn't work after all
			}
		}

        if (!restoring) {
            // Shuffle the slices
            Collections.shuffle(this.pieces);

			// Now switch the pieces in the slots. Works by picking the cell from each slot and
            // switching, thus the pairs
            Random rand = new Random();
            // Rotations are quarter turns only, so repeated taps (+90 each) can always bring a
            // piece back to 0.
            float[] rotationAmt = {0, 90, 180, 270};
            // Move the first piece to the second slot and the second piece to the first one
            // (so on...) to ensure that they're all moved
            for (int i = 0; i < this.pieces.size() - 1; i++) {
                Token first = this.pieces.get(i),
                        second = this.pieces.get(i + 1);
                Cell firstCell = first.cell, secondCell = second.cell;
                firstCell.addOccupant(second);
                second.setPosition(firstCell.posX, firstCell.posY);
                secondCell.addOccupant(first);
                first.setPosition(secondCell.posX, secondCell.posY);
				// Now rotate the piece randomly
                first.setRotation(rotationAmt[rand.nextInt(4)]);
            }
        }

		// Hand the first free cell to each piece that has no cell or sits on its cell
		for (Token piece : this.pieces) {
			boolean inPlace = true;
			if (piece.cell != null)
			{
				// Positions are truncated to int, so sub-pixel differences still count as sitting
				// on the cell.
				if (((int)piece.posX) != ((int)piece.cell.posX)
				|| ((int)piece.posY) != ((int)piece.cell.posY))
					inPlace = false;
			}
			if (inPlace)
			{
				// Takes the first slot with no occupants. If none is empty, the piece keeps its
				// current cell.
				Cell cell = null;
				for (Object slot : slots) {
					cell = (Cell) slot;
					if (cell.occupants.isEmpty())
						break;
					cell = null;
				}
				if (cell != null)
					cell.addOccupant(piece);
			}
		}

		// Show the advert panel and initiate the how-to-play
		activity.runOnUiThread (new Runnable () {
			@Override
			public void run() {
				if (activity.adView != null) {
					activity.adView.setEnabled(true);
					activity.adView.setVisibility(View.VISIBLE);
				}
			}
		});
		// The instructions dialog is shown on every build, including restored games.
		activity.runOnUiThread(new HowToPlayDialog(this));
	}

	@Override
	public final void onBackKeyPressed()
	{
		// Progress is saved before the scene changes.
		activity.saveGame();
		SceneManager.INSTANCE.showMenu(engine, false); // Change scene
	}

	/**
	 * Finds the saved tile with the same column and row. If there is no match, the match is null
	 * and the first access throws NullPointerException, which createScene catches.
	 */
	public final void restorePiece(Token pPiece) {
		SavedTile match = null;
		for (SavedTile savedPiece : savedGame.tiles) {
			if (savedPiece.column == pPiece.column
					&& savedPiece.row == pPiece.row) {
				match = savedPiece;
				break;
			}
		}

		// Restore rotation and position
		pPiece.setRotation(match.rotation);
		pPiece.posX = match.posX;
		// posX is written directly, so the transform caches are marked dirty by hand.
		pPiece.localToParentDirty = true;
		pPiece.parentToLocalDirty = true;
		pPiece.setY(match.posY);

		// Put the piece into its saved cell
		Cell cell = (Cell) slots.get(match.cellIndex);
		cell.addOccupant(pPiece);

		pPiece.targetRow = match.targetRow;
		pPiece.targetColumn = match.targetColumn;

		pPiece.initialX = match.startX;
		pPiece.initialY = match.startY;

			// Other setups
			pPiece.column = match.column;
			pPiece.row = pPiece.row;
			pPiece.rotationCenterX = match.rotationCenterX;
			pPiece.rotationCenterY = match.rotationCenterY;
			pPiece.localToParentDirty = true;
			pPiece.parentToLocalDirty = true;

			pPiece.setRotation(match.rotation);
	}

	@Override
	public final void disposeScene()
	{
		// Recentres the camera at 240,400 when the scene is disposed.
		camera.setCenter(240.0F, 400.0F);
	}

	@Override
	public final int getSceneType()
	{
		return 3;
	}

	@Override
	public final boolean accept(StackItemView pItem)
	{
		// Ids come from the ImageItemViews: 0 is retry and 1 is menu.
		int choice = pItem.getId();
		switch (choice)
		{
			case 1:
			{
				// Close the overlay and go back to the menu
				childScene = null;
				winOverlay.reset();
				SceneManager.INSTANCE.showMenu(engine, true);
				return true;
			}
			case 0:
			{
				// Close the overlay and start the same puzzle again
				childScene = null;
				winOverlay.reset();
				SceneManager.INSTANCE.switchToGameScene(engine, pictureName, columns, rows, true);
				break;
			}
			default:
			{
				return false;
			}
		}
		return true;
	}
}
