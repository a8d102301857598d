/*
 * Hosts the puzzle game: it builds the engine with a frame limiter, lays out a render view with a
 * banner on top, and starts interstitial loading and an ad consent check. Startup runs as a chain,
 * createResources → createScene → populateScene, where each step fills GameResources or
 * SceneManager state that the next one reads and logs any Throwable instead of rethrowing it.
 * createScene shows a splash scene, and populateScene registers a 2-second timer with
 * SplashTimerCallback. When the app pauses during scene type 3, saveGame serializes every puzzle
 * piece to a file and records in preferences whether a save exists.
 */
package com.torretix.biblepicturepuzzle;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import util.EnumOrdinals;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import ui.close.CloseableActivity;
import ui.close.FinishRunnable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import ads.AdRequest;
import ads.AdSize;
import ads.AdView;
import ads.FullScreenContentCallback;
import ads.LoadAdError;

import app.scene2.GameResources;
import app.scene2.SaveData;
import app.scene2.SceneManager;
import app.puzzle.PuzzleScene;
import app.puzzle.SplashScene;
import grid.Token;
import grid.SavedTile;

import callback.CreateSceneCallback;
import callback.PopulateSceneCallback;
import debug.DebugLog;
import engine.Engine;
import factory.RegionFactory;
import format.PixelFormat;
import framerate.FrameLimiter;
import interstitial.InterstitialAd;
import interstitial.InterstitialLoadCallback;
import options.TextureSettings;
import scene.Scene;
import settings.EngineSettings;
import source.AssetSource;
import storage.SaveStore;
import tasks.ConsentStartRunnable;
import tasks.InnerConsentFormListener;
import tasks.NoConsentRunnable;
import tasks.SplashTimerCallback;
import texture.TextureAtlas;
import texture.TextureRegion;
import timer.DelayTimer;
import view.RenderView;
import viewport.LayoutHost;

public class MainActivity extends CloseableActivity {
    public AdView adView;
    public String packageName = "com.example.biblepicturepuzzle";
    /**
     * Built once at construction from packageName's initial value, so later changes to packageName
     * don't change it; saveGame appends it to saveStore.basePath.
     */
    public final String saveFilePath = packageName + File.separator + "data.ts";
    public SharedPreferences prefs;
    public String savedKey = "puzzle_saved";
    public int saveSlot = 1;
    public int savedValue = 0;
    public SaveStore saveStore;
    public boolean saveRequested;
    public LayoutHost camera;
    public InterstitialAd interstitialAd;
    public Bundle adExtras = new Bundle();
    /**
     * Static, so it is shared by every instance; it starts UNKNOWN and is overwritten by
     * onConsentInfoUpdated.
     */
    public static ConsentStatus consentStatus = ConsentStatus.UNKNOWN;
    public static ConsentForm consentForm;


    /**
     * Undoes onPause by clearing paused on the last scene, if a scene manager and scene exist.
     */
    @Override
    public final synchronized void resumeGame() {
        super.resumeGame();

            SceneManager scene = SceneManager.INSTANCE;
        if (scene != null) {
            if (scene.lastScene != null)
                scene.lastScene.paused = false;
        }
    }


    @Override
    public final Engine createEngine(EngineSettings settings) {
        return new FrameLimiter(settings);
    }


    @Override
    public final void createContentView() {
         // One FrameLayout stacks the render view and the banner; both are added near the end of
         // this method.
         ViewGroup parentLayout = new FrameLayout(this);
        final FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        //interstitial
        AdRequest.Builder builder = new AdRequest.Builder();
        // The same adExtras bundle goes into every request built in this method and in the consent
        // listener.
        builder.addExtras(adExtras);
        AdRequest adRequest = new AdRequest(builder);
        // The callback sets interstitialAd on success and clears it on failure.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/1111111111", adRequest,
                new InterstitialLoadCallback() {
                    @Override
                    public void onAdLoaded(Object ad) {
                        interstitialAd = (InterstitialAd) ad;


                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                });



        // This check runs right after load is started, so the content callback is attached only if
        // interstitialAd is already non-null at this point.
        if (interstitialAd != null) {
            // Dismissing the ad and failing to show it drop the reference, so later null checks
            // treat the ad as gone.
            interstitialAd.setContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    interstitialAd = null;


                }

                @Override
                public void onAdFailedToShowFullScreenContent() {
                    interstitialAd = null;

                }

                @Override
                public void onAdImpression() {
                }

                @Override
                public void onAdShowedFullScreenContent() {

                }
            });
        }



        adView = new AdView(this);

        // The visibility set here is overridden at the end of this method, where the banner is
        // made INVISIBLE.
        adView.setAdUnitId("ca-app-pub-0000000000000000/2222222222");
        adView.setAdSize(AdSize.BANNER);
        adView.refreshDrawableState();
        adView.setVisibility(View.VISIBLE);
        adView.refreshDrawableState();
        adView.setVisibility(View.VISIBLE);

        // The banner keeps its own size and is pinned to the top-left corner.
        FrameLayout.LayoutParams custom_layout= new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.LEFT);






        String[] publisherIds = {"pub-0000000000000000"};
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        // onConsentInfoUpdated stores the status in the static consentStatus and reloads the
        // banner with a new request.
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                Log.d("consentInformation", "onConsentInfoUpdated but what is this " + consentStatus);


                MainActivity.consentStatus = consentStatus;
                // Only NON_PERSONALIZED adds npa=1; other statuses leave the bundle as it is, so
                // an entry put earlier stays.
                if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                    Log.d("consent Extra", "Extras added");
                    adExtras.putString("npa", "1");

                }

                // Create an ad request.

                AdRequest.Builder builder = new AdRequest.Builder();
                builder.addExtras(adExtras);
                // Build the ad request
                AdRequest temp_adRequest = new AdRequest(builder);
                // Reloads the banner with a request built after the status was known.
                adView.loadAd(temp_adRequest);

                ConsentInformation consentInformation1 = ConsentInformation.getInstance(MainActivity.this);
                // The form is built only when isRequestLocationInEeaOrUnknown() is true and the
                // status is still UNKNOWN. Any other status skips it.
                if (consentInformation1.isRequestLocationInEeaOrUnknown()) {
                    Log.d("consentInformation", "EU detected");
                    if (consentStatus == ConsentStatus.UNKNOWN) {
                        Log.d("consentInformation", "Region " + consentInformation1.isRequestLocationInEeaOrUnknown());
                        MainActivity mainactivity = MainActivity.this;
                        if (!consentInformation1.isRequestLocationInEeaOrUnknown()) {
                            mainactivity.runOnUiThread(new NoConsentRunnable(mainactivity));
                        } else {
                            mainactivity.runOnUiThread(new ConsentStartRunnable(mainactivity));
                            // If the URL can't be parsed, the error is logged and privacyUrl stays
                            // null when it is passed to the form builder.
                            URL privacyUrl = null;
                            try {

                                privacyUrl = new URL("https://publisher.example/privacy_policy/privacy_policy_bpp.html");
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                                Log.d("consent", "exception" + e.getMessage());

                            }
                            ConsentForm.Builder formBuilder = new ConsentForm.Builder(mainactivity, privacyUrl);
                            formBuilder.withListener(new InnerConsentFormListener(mainactivity));
                            // The form offers both personalized and non-personalized choices, and
                            // InnerConsentFormListener receives the result.
                            formBuilder.withPersonalizedAdsOption();
                            formBuilder.withNonPersonalizedAdsOption();
                            ConsentForm consentForm_try = new ConsentForm(formBuilder);
                            consentForm = consentForm_try;
                            consentForm_try.load();
                            consentForm.show();

                        }
                    }

                } else {
                    Log.d("consentInformation", "None EU detected");
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                Log.d("consentInformation", "onFailedToUpdateConsentInfo " + errorDescription);


            }
        });

        // Reads the static status as it stands now: UNKNOWN in a fresh process, or whatever a
        // listener has already stored.
        Log.d("Saved consentstatus", consentStatus + "");
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Log.d("consent Extra", "Extras added");
            adExtras.putString("npa", "1");

        }

        // This first banner load uses adRequest built at the top of the method.
        adView.loadAd(adRequest);


        renderView = new RenderView(this);
        renderView.attach(engine, this);
        FrameLayout.LayoutParams layout1 = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        layout1.gravity=Gravity.CENTER;
        FrameLayout.LayoutParams temp_layout1 = new FrameLayout.LayoutParams(layout1);
        // The render view is added first and the banner second, so the banner is drawn above it.
        parentLayout.addView(renderView, temp_layout1);
        parentLayout.addView(adView,custom_layout);
        this.setContentView(parentLayout ,layout);


        // adView was assigned above, so this always runs, and the banner starts disabled and
        // invisible.
        if (adView != null) {
            adView.setEnabled(false);
            adView.setVisibility(View.INVISIBLE);

        }


    }




    /**
     * Copies engine, camera and buffer manager into GameResources, loads the saved flag, creates
     * the SaveStore, and then hands on to createScene on callback.activity; a Throwable there is
     * logged with the thread name and not rethrown.
     */
    public final void createResources(final CloseableActivity.ResourcesCallback callback) {

        // GameResources must be filled before createScene, which reads resources.activity.
        final GameResources g = GameResources.INSTANCE;
        g.engine = engine;
        g.activity = this;
        camera = engine.camera;
        g.camera = camera;
        g.bufferManager = engine.bufferManager;

        // savedValue is 0 when nothing is stored, and saveGame writes 0 after a solve or saveSlot
        // (1) after writing a save.
        prefs = getPreferences(MODE_PRIVATE);
        savedValue = prefs.getInt(savedKey, 0);

        saveStore = new SaveStore(this);

        try {
            ((MainActivity) callback.activity).createScene(callback.next);
        } catch (Throwable ex) {
            DebugLog.error(callback.activity.getClass().getSimpleName() + ".onCreateScene failed. @(Thread: '" + Thread.currentThread().getName() + "')", ex);
        }
    }


    /**
     * Builds a 480×800 RGBA atlas holding splash.png, loads it, and makes a new SplashScene the
     * start scene, last scene and engine scene before calling populateScene.
     */
    public final void createScene(final CreateSceneCallback callback) {
        final SceneManager scene = SceneManager.INSTANCE;

        final GameResources resources = GameResources.INSTANCE;

        // Must come before the splash path below, which is built from assetBasePath.
        RegionFactory.setAssetBasePath("gfx/");

        final TextureAtlas textureSource = (resources.textureAtlasLoader = new TextureAtlas(resources.activity.engine.textureManager, 480, 800, PixelFormat.RGBA_8888, TextureSettings.DEFAULT));

       final AssetSource splashSprite = AssetSource.create(resources.activity.getAssets(), RegionFactory.assetBasePath + "splash.png");
      // The region spans the image's own width and height from the atlas origin, which matches
      // where addSource places the image at (0, 0).
      final TextureRegion splash = new TextureRegion(textureSource, 0, 0, splashSprite.width, splashSprite.height);
        textureSource.addSource(splashSprite, 0, 0);

        resources.sprite=splash;

        resources.textureAtlasLoader.load();


        // startScene and lastScene both refer to the same SplashScene.
        scene.startScene = (scene.lastScene = new SplashScene());
        final CloseableActivity.SceneCallback sceneCallback = (CloseableActivity.SceneCallback) callback;
        sceneCallback.activity.engine.scene = scene.startScene;

        try {
            ((MainActivity) sceneCallback.activity).populateScene(sceneCallback.next);
        } catch (Throwable ex) {
            DebugLog.error(sceneCallback.activity.getClass().getSimpleName() + ".onPopulateScene failed. @(Thread: '" + Thread.currentThread().getName() + "')", ex);
        }
    }

    /**
     * Registers a 2-second DelayTimer with SplashTimerCallback, calls onGameCreated, and then
     * posts FinishRunnable.
     */
    public final void populateScene(final PopulateSceneCallback callback) {
        engine.registerUpdateHandler(new DelayTimer(2f, new SplashTimerCallback(this)));

        final CloseableActivity.PopulateCallback populateCallback = (CloseableActivity.PopulateCallback) callback;
        try {
            populateCallback.activity.onGameCreated();
        } catch (Throwable ex) {
            DebugLog.error(populateCallback.activity.getClass().getSimpleName() + ".onGameCreated failed. @(Thread: '" + Thread.currentThread().getName() + "')", ex);
        }

        final CloseableActivity activity = populateCallback.activity;
        // Posted even when onGameCreated threw, since the catch above only logs.
        activity.runOnUiThread(new FinishRunnable(activity));
    }

    /**
     * Pauses the last scene so it stops while the activity is hidden, and saves the puzzle when
     * the scene type matches 3.
     */
    @Override
    public final void onPause() {
        super.onPause();
        SceneManager scene = SceneManager.INSTANCE;

        if (scene != null) {
            final Scene sc = scene.lastScene;

            if (sc != null) {
                sc.paused = true;
            }
        }

        // EnumOrdinals.same compares scene.sceneType with 3; only then is lastScene treated as a
        // PuzzleScene in saveGame.
        if (EnumOrdinals.same(scene.sceneType, 3)) {
            saveGame();
        }
    }

    /**
     * Casts lastScene to PuzzleScene. A solved puzzle only clears the flag to 0. Otherwise every
     * piece is serialized, the file is overwritten, and the flag is set to saveSlot.
     */
    public final void saveGame() {
        PuzzleScene scene = (PuzzleScene) SceneManager.INSTANCE.lastScene;
        if (scene.solved) {
            prefs.edit().putInt(savedKey, 0).commit();
        } else {
            File root = Environment.getExternalStorageDirectory();
            // mkdir creates only the last path level, a folder named packageName under the
            // external storage root.
            File directory = new File(root.getAbsolutePath() + File.separator, packageName);
            if (!directory.exists()) {
                directory.mkdir();
            }

            SaveData data = new SaveData();

            // Snapshot every piece so the puzzle can be restored later.
            ArrayList<SavedTile> moves = new ArrayList<SavedTile>(scene.pieces.size());
            for (Token token : scene.pieces) {
                SavedTile move = new SavedTile();
                move.posX = token.posX;
                move.posY = token.posY;
                move.column = token.column;
                move.row = token.row;
                move.startX = token.initialX;
                move.startY = token.initialY;
                move.rotationCenterX = token.rotationCenterX;
                move.rotationCenterY = token.rotationCenterY;
                move.targetColumn = token.targetColumn;
                move.targetRow = token.targetRow;
                move.rotation = token.rotation;
                // Stores the cell's index rather than the cell object, so the saved data holds no
                // reference to the scene.
                move.cellIndex = token.cell.index;

                moves.add(move);
            }

            data.tiles = moves;
            data.pictureName = scene.pictureName;
            data.score = scene.columns;
            data.hintCount = scene.rows;
            data.solved = engine.getSoundManager().masterVolume > 0.1;

            // Try-with-resources closes the object stream and then the file stream even on
            // failure; false truncates any earlier save.
            try (FileOutputStream stream = new FileOutputStream(saveStore.basePath + saveFilePath, false);
                 ObjectOutputStream out = new ObjectOutputStream(stream)) {
                out.writeObject(data);
            } catch (IOException e1) {
                Logger.getLogger(MainActivity.class.getName()).log(
                        Level.SEVERE, null, e1);
                // A failed write leaves no save to restore.
                prefs.edit().putInt(savedKey, 0).commit();
                return;
            }

            // Reached only when the write and both closes succeed, because any IOException returns
            // from the catch above.
            prefs.edit().putInt(savedKey, saveSlot).commit();
        }
    }


    @Override
    public final void onDestroy() {
        // The banner is destroyed before super.onDestroy.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
        // Ends the whole process, so statics such as SceneManager.INSTANCE and consentStatus start
        // fresh on the next launch.
        System.exit(0);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {


        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Back is forwarded to the current scene, which decides what it means there.
            SceneManager.INSTANCE.lastScene.onBackKeyPressed();


        }
        // Returns false for every key, the back key included, so the event is always reported as
        // unhandled.
        return false;
    }
}
