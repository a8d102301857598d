package app.puzzle;

import android.view.MotionEvent;

import app.audio.SoundHandle;
import app.scene.EventBridge;
import app.scene.TexturedBox;
import app.scene2.GameResources;
import buffer.BufferManager;
import color.RgbaColor;
import entity.Entity;
import graphics.modifier.IMoveModifier;
import graphics.modifier.ModifierGroup;
import graphics.modifier.PathModifier;
import graphics.modifier.PathMoveModifier;
import graphics.modifier.ScaleModifier;
import graphics.modifier.SequenceModifier;
import graphics.modifier.SingleModifier;
import graphics.modifier.WaitModifier;
import grid.Cell;
import grid.Point;
import grid.Token;
import input.TouchEvent;
import sprite.ImageSprite;
import texture.TextureRegion;
import timer.DelayTimer;
import util.HandlerList;
import viewport.LayoutHost;

import java.util.ArrayList;
import java.util.Random;

/**
 * One slice of the puzzle picture, sitting in one slot. column and row name the slice it was cut
 * from.
 */
public final class PuzzlePiece extends Token {
	public final PuzzleScene puzzleScene;

	public PuzzlePiece(PuzzleScene pScene, float pX, float pY, TextureRegion pTextureRegion, BufferManager vbom)
	{
		super(pX, pY, pTextureRegion, vbom);
		this.puzzleScene = pScene;
	}

	/**
	 * Touch reactions: tap a piece to rotate it, drag it onto another
	 * slot to swap it with the piece there; once all of them are placed
	 * properly and unrotated, run the winning animation
	 */
	@Override
	public final boolean onAreaTouched(TouchEvent evt, float localX, float localY) {
		// moveSteps 3 is set when the board is won, after which every piece ignores touches.
		if (moveSteps == 3) {
			return false;
		}

		if (evt.action == MotionEvent.ACTION_DOWN)
		{
			if (this.puzzleScene.hintsEnabled) {
				SoundHandle sound = puzzleScene.resources.clickSound;
				if (sound != null) {
					sound.play();
				}
			}
			// A swap below clears it, so only a release without one adds a quarter turn.
			moved = true;
		}

		if (evt.action == MotionEvent.ACTION_UP) {
			if (moved)
				setRotation(rotation + 90);
			// A release snaps the piece back onto its current cell's centre.
			setPosition(cell.posX, cell.posY);
		}

		if (evt.action == MotionEvent.ACTION_MOVE)
		{
			setPosition(evt.x, evt.y);
			Cell oldCell = this.cell;

			for (Object slot : puzzleScene.slots) {
				Cell cell = (Cell) slot;
				if (cell == oldCell)
					continue;

				// The first other slot containing the piece centre takes it, and that slot's
				// occupant moves to the old cell.
				if (cell.contains(posX, posY)) { // This means that it's a new slot
					// Now replace the two...
					setPosition(cell.posX, cell.posY);
					moved = false;
					Token swapped = cell.currentToken;

					swapped.setPosition(oldCell.posX, oldCell.posY);
					oldCell.addOccupant(swapped);
					cell.addOccupant(this);
					//Animate the clicking on the repositioned pieces
					IMoveModifier modifier = new ScaleModifier(1.0f, 0.75f);
					IMoveModifier negModifier = new ScaleModifier(0.75f, 1.0f);
					IMoveModifier[] steps = new IMoveModifier[]{modifier, negModifier};
					IMoveModifier mod2 = new SequenceModifier(steps);
					// Only the displaced piece gets the shrink-and-grow pulse.
					swapped.registerEntityModifier(mod2);
					break;
				}
			}
		}

		// allPlaced makes the win sequence run only once.
		if (!this.puzzleScene.allPlaced)
		{
			boolean framesComplete = true;
			for (Token puzzlePiece : puzzleScene.pieces) {
				// Every piece must have moveSteps 2 and sit exactly on initialX, initialY with no
				// rotation. Float equality holds because positions are always snapped to cell
				// coordinates.
				if (puzzlePiece.moveSteps != 2) {
					framesComplete = false;
					break;
				}

				// Verify if the pieces are positioned properly
				if (puzzlePiece.initialX != puzzlePiece.posX
				|| puzzlePiece.initialY != puzzlePiece.posY
				|| (puzzlePiece.rotation % 360) != 0) {
					framesComplete = false;
					break;
				}
			}

			if (framesComplete) {
				puzzleScene.allPlaced = true;

				// At this point, animate the sudden winning
				ArrayList points = new ArrayList(puzzleScene.pieces.size());

				for (Token puzzlePiece : puzzleScene.pieces) {
					puzzlePiece.setPosition(puzzlePiece.initialX, puzzlePiece.initialY);
					points.add(new Point(puzzlePiece.posX, puzzlePiece.posY));
					// Setting 3 locks all pieces against further touches.
					puzzlePiece.moveSteps = 3;
					puzzlePiece.setScale(1, 1);
				}

				if (this.puzzleScene.hintsEnabled) {
					SoundHandle sound = puzzleScene.resources.winSound;
					if (sound != null) {
						sound.play();
					}
				}

				// Start a sunbeam radiation at the camera centre, also some particles
				TexturedBox rootItem = puzzleScene.pieceLayer;
				LayoutHost camera = puzzleScene.camera;
				// Camera midpoint; for example, xMin 0 and xMax 480 give 240.
				float sspX = (camera.xMin + camera.xMax) * 0.5f;
				float sspY = (camera.yMin + camera.yMax) * 0.5f;
				Entity sunBeam = new ImageSprite(sspX, sspY, GameResources.INSTANCE.sunBeam, rootItem.texture);
				IMoveModifier[] beamMods = new IMoveModifier[]{
						new SingleModifier(new WaitModifier(15))};
				sunBeam.registerEntityModifier(new ModifierGroup(beamMods));
				rootItem.attachChild(sunBeam);

				// Add some additional objects - particles floating randomly
				for (Object pointO : points) {
					Point point = (Point) pointO;

					PathModifier.PathConfig pathConfiguration = new PathModifier.PathConfig();

					// The converted position is left in Entity.SHARED_COORDS
					rootItem.toSceneCoordinates(point.first, point.second);
					pathConfiguration.xCoordinates[pathConfiguration.waypointCount] = Entity.SHARED_COORDS[0];
					pathConfiguration.yCoordinates[pathConfiguration.waypointCount] = Entity.SHARED_COORDS[1];
					pathConfiguration.waypointCount++;
					// Each particle path runs from its piece's scene position to 240,400.
					pathConfiguration.xCoordinates[pathConfiguration.waypointCount] = 240;
					pathConfiguration.yCoordinates[pathConfiguration.waypointCount] = 400;
					pathConfiguration.waypointCount++;
					pathConfiguration.computeLength = true;

					// Pick some particle, random one, add then move
					ImageSprite particle = new ImageSprite(
							Entity.SHARED_COORDS[0],
							Entity.SHARED_COORDS[1],
							GameResources.INSTANCE.sunBeam,
							rootItem.texture);
					particle.setScale(.5f, .5f);
					Random fromRandom = new Random();
					RgbaColor fromColor = new RgbaColor(fromRandom.nextFloat(), fromRandom.nextFloat(), fromRandom.nextFloat(), 1);
					Random toRandom = new Random();
					RgbaColor toColor = new RgbaColor(toRandom.nextFloat(), toRandom.nextFloat(), toRandom.nextFloat(), 1);
					IMoveModifier[] mods = new IMoveModifier[]{
							new PathMoveModifier(fromColor, toColor),
							new SingleModifier(new WaitModifier(30))};
					particle.registerEntityModifier(new ModifierGroup(mods));
					rootItem.attachChild(particle);

					// After some time remove the particle
					DelayTimer timedTouchHandler = new DelayTimer(
							2, new EventBridge(rootItem, particle, pathConfiguration));
					// The handler list is created on first use, with capacity 4.
					if (particle.updateHandlers == null) {
						particle.updateHandlers = new HandlerList(4);
					}
					particle.updateHandlers.add(timedTouchHandler);
				}
				this.puzzleScene.attachChild(rootItem);

				// After some time, attach the integrated overlay dialog
				PuzzleWinListener stackHandler = new PuzzleWinListener(puzzleScene);
				// The win overlay opens after a delay of 15, the same length as the sunbeam's
				// wait.
				DelayTimer th = new DelayTimer(15, stackHandler);
				if (puzzleScene.updateHandlers == null) {
					puzzleScene.updateHandlers = new HandlerList(4);
				}
				puzzleScene.updateHandlers.add(th);

				puzzleScene.solved = true;
			}
		}
		// Always returns false, so touches are never reported as consumed.
		return false;
	}
}
