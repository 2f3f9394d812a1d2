/*
 * Runs the photo-editing screen. It shows the picked image and lays a StickerView and a tinted
 * overlay layer on top of it. The user can add typed text, frame, ready-made text and picked-image
 * stickers, restyle the selected text sticker, then save or share a capture of linImage.
 * Bottom-bar methods each open one tool panel, highlight their button and bump a shared tap
 * counter that shows an interstitial ad on every sixth counted tap. Later callbacks depend on
 * shared state: countcolor picks what a color acts on, the static currentColor and custom_font
 * seed each new text sticker, and count_save_or_share records whether a save or a share waits on
 * the storage permission. Every edit casts stickerView.getCurrentSticker(), so a missing or
 * wrong-typed selection ends in a caught exception that is ignored or turned into a toast.
 */
package com.zallaNor.NeonPhotoEditor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Layout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zallaNor.NeonPhotoEditor.sticker.BitmapStickerIcon;
import com.zallaNor.NeonPhotoEditor.sticker.DeleteIconEvent;
import com.zallaNor.NeonPhotoEditor.sticker.DrawableSticker;
import com.zallaNor.NeonPhotoEditor.sticker.FlipHorizontallyEvent;
import com.zallaNor.NeonPhotoEditor.sticker.Sticker;
import com.zallaNor.NeonPhotoEditor.sticker.StickerView;
import com.zallaNor.NeonPhotoEditor.sticker.TextSticker;
import com.zallaNor.NeonPhotoEditor.sticker.ZoomIconEvent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Locale;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Many listeners registered in onCreate read fields such as contextOfText, linBg, Emoji and
 * filterEffect that are only assigned further down onCreate. This works because no listener can
 * fire before onCreate returns. Those lookups must stay inside onCreate, or these handlers would
 * meet null fields.
 */
public class EditorActivity extends AppCompatActivity {

    /**
     * Whatever this view draws is what SaveImages and ShareImages capture through screenShot.
     */
    private RelativeLayout linImage;
    String ImgUrl;
    /**
     * Shows the picked image. onWindowFocusChanged copies its measured size to the sticker view
     * and the overlay.
     */
    ImageView imgMain;
    /**
     * Bottom-bar buttons. The active one gets the tint "#2b3751" and the others "#202839".
     * contextOfText is the text tool panel.
     */
    LinearLayout btnBg, btnText, btnStickers, btnTextStickers, btnFilter, contextOfText;
    /**
     * Tool panels opened from the bottom bar. filterEffect is the overlay: EffectFun sets its
     * background and the brightness bar sets its alpha.
     */
    LinearLayout linBg, linEffect, filterEffect, linTextAsSticker, linArabicFonts, linEnglishFonts;
    /**
     * Buttons inside the text panel, plus Emoji, the panel that addStickersFun toggles.
     */
    LinearLayout addText, typeFont, colorFont, bgFont, Emoji;
    /**
     * Palette swatches. Each click handler applies its own fixed color to the text or its
     * background, depending on countcolor.
     */
    TextView EnglishFonts, color2, color3, color4, color5, color6, color7, color8, color9, color10, color11, color12, color13, color14, color15, color16, color17, color18, color19, color20, color21, color22, color23, color24,color25;
    /**
     * chooseColor and chooseColorText open the free color picker. showAds is the animated button
     * that shows an interstitial when tapped.
     */
    ImageView chooseColor, chooseColorText, showAds;
    /**
     * Sub-panels of the text tools: the font grid, the palette, and the row with the
     * background-opacity bar. bgFont shows the last two together, while colorFont shows only the
     * palette.
     */
    RelativeLayout RelTypeFont, RelColorFont, RelForSeekBar;
    /**
     * seekbarColor sets the opacity of the selected text sticker's background. seekbarbrightness
     * sets the overlay's alpha.
     */
    SeekBar seekbarColor, seekbarbrightness;

    /**
     * Font labels. Each one is drawn in the face it applies, so the lists work as live samples.
     */
    TextView arabicFonts, arFont1, arFont2, arFont3, arFont4, arFont5, arFont6, arFont7, arFont8, arFont9, arFont10, arFont11, arFont12, arFont13, arFont14, arFont15, arFont16, arFont17, arFont18, arFont19, arFont20, arFont21, arFont22, arFont23, arFont24, arFont25, arFont26, arFont27, arFont28, arFont29, arFont30, arFont31,
            enFont1, enFont2, enFont3, enFont4, enFont5, enFont6, enFont7, enFont8, enFont9, enFont10, enFont11, enFont12, enFont13, enFont14, enFont15, enFont16, enFont17, enFont18, enFont19, enFont20, enFont21, enFont22, enFont23, enFont24, enFont25, enFont26, enFont27, enFont28, enFont29, enFont30, enFont31;
    /**
     * Face for the next text sticker built in dialogTextfun. Every font tap overwrites it, even
     * when no text sticker is selected. onCreate resets it to efont26 each time it runs.
     */
    public static Typeface custom_font;
    LinearLayout feather, symbol, love, adLayout;
    /**
     * Size of imgMain, read in onWindowFocusChanged and applied to the sticker view and the
     * overlay.
     */
    int height, width;
    /**
     * After each close, the listener set in onCreate starts a reload, so later prepareAd calls can
     * find a ready ad.
     */
    private InterstitialAd interstitial;
    AnimationDrawable anim;
    /**
     * Counts taps on bottom-bar and sticker-category buttons. At 6 an ad is requested and the
     * count starts again from 0. For example, taps one to five only count and the sixth triggers
     * prepareAd.
     */
    int countShowAds = 0;
    private String TAG = this.getClass().getSimpleName();
    /**
     * Target of the next color choice: 0 means text color, 1 means text background, and 3 (set by
     * chooseColorText) means text color or, failing that, a drawable sticker's tint. Swatches act
     * only on 0 and 1, so after chooseColorText a swatch tap changes nothing until colorFont or
     * bgFont runs.
     */
    int countcolor = 0;
    /**
     * Pending action behind the permission check: 1 is save, 2 is share, and 0 means nothing
     * chosen yet. It is read right away and again in onRequestPermissionsResult.
     */
    int count_save_or_share = 0;
    /**
     * Last text typed in the dialog. It is tested for blankness before a sticker is made.
     */
    private String InputValueOfText = "";
    /**
     * Text field of the newest text dialog. The field is overwritten each time dialogTextfun runs,
     * and the Done handler reads it.
     */
    EditText editText;
    /**
     * Color for the next new text sticker, and the start color of the picker. onCreate replaces
     * this literal with R.color.white1.
     */
    public static int currentColor = 123456;
    /**
     * Holds every sticker. The edit handlers cast getCurrentSticker() to TextSticker and catch the
     * failure when the selection is unsuitable.
     */
    private StickerView stickerView;
    /**
     * Last overlay alpha set by the brightness bar, always between 0.30 and 0.60.
     */
    float alpha = 0;

    /**
     * Opens the editor on an image. The Uri travels as the intent's data, and onCreate loads it
     * into imgMain.
     */
    public static void startWithUri(@NonNull Context context, @NonNull Uri uri) {
        Intent intent = new Intent(context, EditorActivity.class);
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * Builds the whole screen in order: window flags, ads, the sticker view and its callbacks,
     * both seek bars, the text tools, the two font lists, the palette and the save button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Window features must be requested before setContentView, because they can no longer be
        // requested once content is added. The full-screen flag just above hides the status bar
        // for this window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_editor);


/*---------- google mob : start -----------------*/
        MobileAds.initialize(this.getApplicationContext(), getString(R.string.app_id));

        // The banner in the layout starts loading at once. Nothing else in this class touches it.
        AdView myAdView = findViewById(R.id.adView);
        AdRequest myAdRequest = new AdRequest.Builder().build();
        myAdView.loadAd(myAdRequest);
        // One interstitial serves the whole screen. prepareAd shows it only when it has finished
        // loading.
        interstitial = new InterstitialAd(this);

        // Insert the Ad Unit ID
        interstitial.setAdUnitId(getString(R.string.admob_interstetial_ad));

        AdRequest adRequest1 = new AdRequest.Builder().build();
        // Starts the first interstitial load now, so it can be ready by the sixth counted tap or
        // the first save.
        interstitial.loadAd(adRequest1);
        // Prepare an Interstitial Ad Listener
        interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                // A shown interstitial cannot be shown again, so a fresh request starts as soon as
                // the user closes it. That keeps prepareAd usable later.
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
            }

        });
        /*---------- google mob : end-----------------*/

        currentColor = ContextCompat.getColor(this, R.color.white1);

        linImage = findViewById(R.id.linImage_Id);
        imgMain = findViewById(R.id.Image_main);
        // Any failure to load the intent's Uri is swallowed. The editor then opens with no
        // picture, and saves capture only the layers above it.
        try {
            imgMain.setImageURI(getIntent().getData());
        } catch (Exception e) {

        }

        btnBg = findViewById(R.id.lin1);
        btnText = findViewById(R.id.lin2);
        btnStickers = findViewById(R.id.lin3);
        btnTextStickers = findViewById(R.id.lin4);
        btnFilter = findViewById(R.id.lin5);
        linTextAsSticker = findViewById(R.id.linTextAsStickerId);
        showAds = findViewById(R.id.showAdsId);
        // The animation list is set as the background and cast back so it can be started. That
        // happens in onWindowFocusChanged, once the window is up, not here.
        showAds.setBackgroundResource(R.drawable.animation_bg);
        anim = (AnimationDrawable) showAds.getBackground();

        showAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Manual ad button. It shows the interstitial only if one is loaded and leaves
                // countShowAds untouched.
                prepareAd();
            }
        });
        stickerView = findViewById(R.id.sticker_view);

        // Three corner controls on the selected sticker: delete, scale and horizontal flip. Each
        // one runs its event object when touched.
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp), 0);
        deleteIcon.setIconEvent(new DeleteIconEvent());

        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp), 3);
        zoomIcon.setIconEvent(new ZoomIconEvent());

        BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp), 1);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());

        stickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon));
        // Starts unlocked so stickers can be moved. The lock icon toggles this, and SaveImages and
        // ShareImages lock it before capturing.
        stickerView.setLocked(false);
        stickerView.setConstrained(true);

        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerAdded");
            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
                try {
                    // the cast fails for non-text stickers, so only text stickers open the text panel
                    ((TextSticker) stickerView.getCurrentSticker()).getText();
                    // Highlights the text button just as addTextFun does, but a sticker click does
                    // not count toward the ad.
                    btnBg.setBackgroundColor(Color.parseColor("#202839"));
                    btnFilter.setBackgroundColor(Color.parseColor("#202839"));
                    btnText.setBackgroundColor(Color.parseColor("#2b3751"));
                    btnStickers.setBackgroundColor(Color.parseColor("#202839"));
                    btnTextStickers.setBackgroundColor(Color.parseColor("#202839"));

                    // The text panel opens with all its sub-panels closed only when it was hidden.
                    // If it is already open, its sub-panels stay as they are.
                    if (!contextOfText.isShown()) {
                        contextOfText.setVisibility(View.VISIBLE);
                        if (RelTypeFont.isShown()) {
                            RelTypeFont.setVisibility(View.GONE);
                        }
                        if (RelColorFont.isShown()) {
                            RelColorFont.setVisibility(View.GONE);
                        }
                        if (RelForSeekBar.isShown()) {
                            RelForSeekBar.setVisibility(View.GONE);
                        }
                    }
                    // The other tool panels close, so only the text tools remain on screen next to
                    // the selected text.
                    if (linBg.isShown()) {
                        linBg.setVisibility(View.GONE);
                    }
                    if (linEffect.isShown()) {
                        linEffect.setVisibility(View.GONE);
                    }

                    if (linTextAsSticker.isShown()) {
                        linTextAsSticker.setVisibility(View.GONE);
                    }
                    if (Emoji.isShown()) {
                        Emoji.setVisibility(View.GONE);
                    }


                } catch (Exception e) {

                }
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerDeleted");
            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerDragFinished");
            }

            @Override
            public void onStickerTouchedDown(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerTouchedDown");
            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerZoomFinished");
            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerFlipped");
            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {
                Log.d(TAG, "onDoubleTapped: double tap will be with two click");
                // A double-tapped text sticker reopens the dialog prefilled with its text in mode
                // 1, so Done replaces the selection instead of adding a sticker. Other sticker
                // types fail the cast and nothing happens.
                try {
                    String text = ((TextSticker) stickerView.getCurrentSticker()).getText();
                    dialogTextfun(1, text);
                } catch (Exception e) {

                }
            }
        });
        //image brightness
        seekbarbrightness = findViewById(R.id.seekBarId);
        // The start value 10 is set before the listener exists, so no callback runs for it. The
        // overlay keeps its layout alpha until the bar is first moved.
        seekbarbrightness.setMax(30);
        seekbarbrightness.setProgress(10);
        seekbarbrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Maps progress 0..30 to alpha 0.30..0.60. For example, progress 10 gives (10 +
                // 30) / 100 = 0.40 and the maximum of 30 gives 0.60. The overlay therefore never
                // becomes fully clear or fully opaque.
                alpha = ((float) (i + 30)) / 100;
                filterEffect.setAlpha(alpha);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        ImageView lockImage = findViewById(R.id.imageId);
        lockImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lock always flips. If any tool panel is open, the tap also closes every
                // panel and sub-panel and clears all highlights, as onBackPressed does.
                stickerView.setLocked(!stickerView.isLocked());
                if (contextOfText.isShown() || Emoji.isShown() || linBg.isShown() || linEffect.isShown() || linTextAsSticker.isShown()) {
                    btnBg.setBackgroundColor(Color.parseColor("#202839"));
                    btnFilter.setBackgroundColor(Color.parseColor("#202839"));
                    btnText.setBackgroundColor(Color.parseColor("#202839"));
                    btnStickers.setBackgroundColor(Color.parseColor("#202839"));
                    btnTextStickers.setBackgroundColor(Color.parseColor("#202839"));
                    if (RelTypeFont.isShown()) {
                        RelTypeFont.setVisibility(View.GONE);
                    }
                    if (linTextAsSticker.isShown()) {
                        linTextAsSticker.setVisibility(View.GONE);
                    }
                    if (RelColorFont.isShown()) {
                        RelColorFont.setVisibility(View.GONE);
                    }
                    if (RelForSeekBar.isShown()) {
                        RelForSeekBar.setVisibility(View.GONE);
                    }
                    if (linBg.isShown()) {
                        linBg.setVisibility(View.GONE);
                    }
                    if (linEffect.isShown()) {
                        linEffect.setVisibility(View.GONE);
                    }
                    // Once inside this branch, these two are hidden without an isShown check.
                    contextOfText.setVisibility(View.GONE);
                    Emoji.setVisibility(View.GONE);
                }
            }
        });


        adLayout = findViewById(R.id.endLayout1Id);
        linBg = findViewById(R.id.linBgId);
        linEffect = findViewById(R.id.linEffectId);
        filterEffect = findViewById(R.id.filterId);
        // Default face for new text until a font is tapped. It is reloaded on every onCreate and
        // replaces any earlier choice held in the static field.
        custom_font = Typeface.createFromAsset(getAssets(), "fonts/efont26.ttf");
        addText = findViewById(R.id.addTextButId);
        typeFont = findViewById(R.id.typeFontButId);
        colorFont = findViewById(R.id.colorFontButId);
        bgFont = findViewById(R.id.bgFontButId);
        RelTypeFont = findViewById(R.id.linTypeFontId);
        RelColorFont = findViewById(R.id.linColorId);
        RelForSeekBar = findViewById(R.id.RelForSeekBarId);
        feather = findViewById(R.id.featherId);
        symbol = findViewById(R.id.symbolId);
        love = findViewById(R.id.loveId);

        addText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mode 0 means Done adds a new sticker. The font, palette and opacity rows close
                // at once, whether the dialog ends with Done or Cancel.
                dialogTextfun(0, "");
                if (RelTypeFont.isShown()) {
                    RelTypeFont.setVisibility(View.GONE);
                }
                if (RelColorFont.isShown()) {
                    RelColorFont.setVisibility(View.GONE);
                }
                if (RelForSeekBar.isShown()) {
                    RelForSeekBar.setVisibility(View.GONE);
                }
            }
        });

        typeFont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the font grid and closes the palette. The opacity row keeps its state.
                if (!RelTypeFont.isShown()) {
                    RelTypeFont.setVisibility(View.VISIBLE);
                }
                if (RelColorFont.isShown()) {
                    RelColorFont.setVisibility(View.GONE);
                }
            }
        });

        colorFont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Swatches and chooseColor now recolor text. The opacity row closes and the
                // palette opens.
                countcolor = 0;

                if (RelTypeFont.isShown()) {
                    RelTypeFont.setVisibility(View.GONE);
                }
                if (!RelColorFont.isShown()) {
                    RelColorFont.setVisibility(View.VISIBLE);
                }
                if (RelForSeekBar.isShown()) {
                    RelForSeekBar.setVisibility(View.GONE);
                }

            }
        });

        bgFont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Swatches and chooseColor now tint the text background. The palette and the
                // opacity bar appear together because both act on that background.
                countcolor = 1;

                if (RelTypeFont.isShown()) {
                    RelTypeFont.setVisibility(View.GONE);
                }
                if (!RelColorFont.isShown()) {
                    RelColorFont.setVisibility(View.VISIBLE);
                }

                if (!RelForSeekBar.isShown()) {
                    RelForSeekBar.setVisibility(View.VISIBLE);
                }
            }


        });


        chooseColorText = findViewById(R.id.chooseColorTextId);
        chooseColorText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // countcolor is set after the dialog opens. This still works because onOk reads
                // the field only when the user confirms. Value 3 routes the pick through the
                // branch that can also tint non-text stickers.
                openDialog(false);
                countcolor = 3;
            }
        });

        linArabicFonts = findViewById(R.id.linArabicFontsId);
        linEnglishFonts = findViewById(R.id.linEnglishFontsId);
        arabicFonts = findViewById(R.id.arButId);
        arabicFonts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only one font list is visible at a time. This tap shows linArabicFonts and hides
                // linEnglishFonts.
                linArabicFonts.setVisibility(View.VISIBLE);
                linEnglishFonts.setVisibility(View.GONE);
            }
        });

        EnglishFonts = findViewById(R.id.EnButId);
        EnglishFonts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linArabicFonts.setVisibility(View.GONE);
                linEnglishFonts.setVisibility(View.VISIBLE);
            }
        });
        arFont1 = findViewById(R.id.arFont1);
        // Each face is loaded once here from the assets folder and captured by its listener.
        // createFromAsset throws when the asset is missing, which would stop onCreate.
        final Typeface custom_font1 = Typeface.createFromAsset(getAssets(), "fonts/afont1.ttf");
        // The label is drawn in its own face, so it previews the font.
        arFont1.setTypeface(custom_font1);
        arFont1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stored first, so a later new text sticker gets this face even when no text
                // sticker is selected now.
                custom_font = custom_font1;

                try {
                    // setTypeface returns the sticker, which is handed to replace. With nothing
                    // selected or a non-text sticker, the cast or call throws and the tap has no
                    // visible effect beyond updating custom_font.
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        arFont2 = findViewById(R.id.arFont2);
        // Every label's face is loaded during onCreate, whether or not it is ever tapped, so
        // screen start cost grows with each font added to either list.
        final Typeface custom_font2 = Typeface.createFromAsset(getAssets(), "fonts/afont2.ttf");
        arFont2.setTypeface(custom_font2);
        arFont2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = custom_font2;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        arFont3 = findViewById(R.id.arFont3);
        final Typeface custom_font3 = Typeface.createFromAsset(getAssets(), "fonts/afont3.ttf");
        arFont3.setTypeface(custom_font3);
        arFont3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = custom_font3;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }
            }
        });

        arFont4 = findViewById(R.id.arFont4);
        final Typeface custom_font4 = Typeface.createFromAsset(getAssets(), "fonts/afont4.ttf");
        arFont4.setTypeface(custom_font4);
        arFont4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = custom_font4;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }
            }
        });

        arFont5 = findViewById(R.id.arFont5);
        final Typeface custom_font5 = Typeface.createFromAsset(getAssets(), "fonts/afont5.ttf");
        arFont5.setTypeface(custom_font5);
        arFont5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = custom_font5;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }


            }
        });

        arFont6 = findViewById(R.id.arFont6);
        final Typeface custom_font6 = Typeface.createFromAsset(getAssets(), "fonts/afont6.ttf");
        arFont6.setTypeface(custom_font6);
        arFont6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = custom_font6;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        arFont7 = findViewById(R.id.arFont7);
        final Typeface custom_font7 = Typeface.createFromAsset(getAssets(), "fonts/afont7.ttf");
        arFont7.setTypeface(custom_font7);
        arFont7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = custom_font7;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        arFont8 = findViewById(R.id.arFont8);
        final Typeface custom_font8 = Typeface.createFromAsset(getAssets(), "fonts/afont8.ttf");
        arFont8.setTypeface(custom_font8);
        arFont8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = custom_font8;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        arFont9 = findViewById(R.id.arFont9);
        final Typeface custom_font9 = Typeface.createFromAsset(getAssets(), "fonts/afont9.ttf");
        arFont9.setTypeface(custom_font9);
        arFont9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = custom_font9;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        arFont10 = findViewById(R.id.arFont10);
        final Typeface custom_font10 = Typeface.createFromAsset(getAssets(), "fonts/afont10.ttf");
        arFont10.setTypeface(custom_font10);
        arFont10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = custom_font10;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        arFont11 = findViewById(R.id.arFont11);
        final Typeface custom_font11 = Typeface.createFromAsset(getAssets(), "fonts/afont11.ttf");
        arFont11.setTypeface(custom_font11);
        arFont11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = custom_font11;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        arFont12 = findViewById(R.id.arFont12);
        final Typeface custom_font12 = Typeface.createFromAsset(getAssets(), "fonts/afont12.ttf");
        arFont12.setTypeface(custom_font12);
        arFont12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = custom_font12;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        arFont13 = findViewById(R.id.arFont13);
        final Typeface custom_font13 = Typeface.createFromAsset(getAssets(), "fonts/afont13.ttf");
        arFont13.setTypeface(custom_font13);
        arFont13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = custom_font13;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        arFont14 = findViewById(R.id.arFont14);
        final Typeface custom_font14 = Typeface.createFromAsset(getAssets(), "fonts/afont14.ttf");
        arFont14.setTypeface(custom_font14);
        arFont14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = custom_font14;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        arFont15 = findViewById(R.id.arFont15);
        final Typeface custom_font15 = Typeface.createFromAsset(getAssets(), "fonts/afont15.ttf");
        arFont15.setTypeface(custom_font15);
        arFont15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = custom_font15;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        arFont16 = findViewById(R.id.arFont16);
        final Typeface custom_font16 = Typeface.createFromAsset(getAssets(), "fonts/afont16.ttf");
        arFont16.setTypeface(custom_font16);
        arFont16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = custom_font16;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }
            }
        });

        arFont17 = findViewById(R.id.arFont17);
        final Typeface custom_font17 = Typeface.createFromAsset(getAssets(), "fonts/afont17.ttf");
        arFont17.setTypeface(custom_font17);
        arFont17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = custom_font17;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        arFont18 = findViewById(R.id.arFont18);
        final Typeface custom_font18 = Typeface.createFromAsset(getAssets(), "fonts/afont18.ttf");
        arFont18.setTypeface(custom_font18);
        arFont18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = custom_font18;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        arFont19 = findViewById(R.id.arFont19);
        final Typeface custom_font19 = Typeface.createFromAsset(getAssets(), "fonts/afont19.ttf");
        arFont19.setTypeface(custom_font19);
        arFont19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = custom_font19;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {
                }

            }
        });

        arFont20 = findViewById(R.id.arFont20);
        final Typeface custom_font20 = Typeface.createFromAsset(getAssets(), "fonts/afont20.ttf");
        arFont20.setTypeface(custom_font20);
        arFont20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = custom_font20;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        arFont21 = findViewById(R.id.arFont21);
        // This face comes from an .otf asset rather than .ttf. createFromAsset loads both kinds.
        final Typeface custom_font21 = Typeface.createFromAsset(getAssets(), "fonts/afont21.otf");
        arFont21.setTypeface(custom_font21);
        arFont21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = custom_font21;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        arFont22 = findViewById(R.id.arFont22);
        final Typeface custom_font22 = Typeface.createFromAsset(getAssets(), "fonts/afont22.ttf");
        arFont22.setTypeface(custom_font22);
        arFont22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = custom_font22;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        arFont23 = findViewById(R.id.arFont23);
        final Typeface custom_font23 = Typeface.createFromAsset(getAssets(), "fonts/afont23.ttf");
        arFont23.setTypeface(custom_font23);
        arFont23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = custom_font23;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        arFont24 = findViewById(R.id.arFont24);
        final Typeface custom_font24 = Typeface.createFromAsset(getAssets(), "fonts/afont24.ttf");
        arFont24.setTypeface(custom_font24);
        arFont24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = custom_font24;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        arFont25 = findViewById(R.id.arFont25);
        final Typeface custom_font25 = Typeface.createFromAsset(getAssets(), "fonts/afont25.ttf");
        arFont25.setTypeface(custom_font25);
        arFont25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = custom_font25;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        arFont26 = findViewById(R.id.arFont26);
        final Typeface custom_font26 = Typeface.createFromAsset(getAssets(), "fonts/afont26.ttf");
        arFont26.setTypeface(custom_font26);
        arFont26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = custom_font26;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        arFont27 = findViewById(R.id.arFont27);
        final Typeface custom_font27 = Typeface.createFromAsset(getAssets(), "fonts/afont27.ttf");
        arFont27.setTypeface(custom_font27);
        arFont27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = custom_font27;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        arFont28 = findViewById(R.id.arFont28);
        final Typeface custom_font28 = Typeface.createFromAsset(getAssets(), "fonts/afont28.ttf");
        arFont28.setTypeface(custom_font28);
        arFont28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = custom_font28;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        arFont29 = findViewById(R.id.arFont29);
        final Typeface custom_font29 = Typeface.createFromAsset(getAssets(), "fonts/afont29.ttf");
        arFont29.setTypeface(custom_font29);
        arFont29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = custom_font29;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }
            }
        });

        arFont30 = findViewById(R.id.arFont30);
        final Typeface custom_font30 = Typeface.createFromAsset(getAssets(), "fonts/afont30.ttf");
        arFont30.setTypeface(custom_font30);
        arFont30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = custom_font30;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        arFont31 = findViewById(R.id.arFont31);
        final Typeface custom_font31 = Typeface.createFromAsset(getAssets(), "fonts/afont31.ttf");
        arFont31.setTypeface(custom_font31);
        arFont31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = custom_font31;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        /*------------------------------------------English Fonts---------------------------------------*/

        enFont1 = findViewById(R.id.enFont1);
        // The English list follows the Arabic pattern: load once, preview on the label, store in
        // custom_font, then apply to the selected text sticker.
        final Typeface ecustom_font1 = Typeface.createFromAsset(getAssets(), "fonts/efont1.ttf");
        enFont1.setTypeface(ecustom_font1);
        enFont1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = ecustom_font1;
                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });


        enFont2 = findViewById(R.id.enFont2);
        final Typeface ecustom_font2 = Typeface.createFromAsset(getAssets(), "fonts/efont2.ttf");
        enFont2.setTypeface(ecustom_font2);
        enFont2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = ecustom_font2;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        enFont3 = findViewById(R.id.enFont3);
        final Typeface ecustom_font3 = Typeface.createFromAsset(getAssets(), "fonts/efont3.ttf");
        enFont3.setTypeface(ecustom_font3);
        enFont3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = ecustom_font3;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        enFont4 = findViewById(R.id.enFont4);
        final Typeface ecustom_font4 = Typeface.createFromAsset(getAssets(), "fonts/efont4.ttf");
        enFont4.setTypeface(ecustom_font4);
        enFont4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = ecustom_font4;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        enFont5 = findViewById(R.id.enFont5);
        final Typeface ecustom_font5 = Typeface.createFromAsset(getAssets(), "fonts/efont5.ttf");
        enFont5.setTypeface(ecustom_font5);
        enFont5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = ecustom_font5;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }


            }
        });

        enFont6 = findViewById(R.id.enFont6);
        final Typeface ecustom_font6 = Typeface.createFromAsset(getAssets(), "fonts/efont6.ttf");
        enFont6.setTypeface(ecustom_font6);
        enFont6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = ecustom_font6;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        enFont7 = findViewById(R.id.enFont7);
        final Typeface ecustom_font7 = Typeface.createFromAsset(getAssets(), "fonts/efont7.ttf");
        enFont7.setTypeface(ecustom_font7);
        enFont7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = ecustom_font7;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        enFont8 = findViewById(R.id.enFont8);
        final Typeface ecustom_font8 = Typeface.createFromAsset(getAssets(), "fonts/efont8.ttf");
        enFont8.setTypeface(ecustom_font8);
        enFont8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = ecustom_font8;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        enFont9 = findViewById(R.id.enFont9);
        final Typeface ecustom_font9 = Typeface.createFromAsset(getAssets(), "fonts/efont9.ttf");
        enFont9.setTypeface(ecustom_font9);
        enFont9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = ecustom_font9;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        enFont10 = findViewById(R.id.enFont10);
        final Typeface ecustom_font10 = Typeface.createFromAsset(getAssets(), "fonts/efont10.ttf");
        enFont10.setTypeface(ecustom_font10);
        enFont10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = ecustom_font10;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        enFont11 = findViewById(R.id.enFont11);
        final Typeface ecustom_font11 = Typeface.createFromAsset(getAssets(), "fonts/efont11.ttf");
        enFont11.setTypeface(ecustom_font11);
        enFont11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = ecustom_font11;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        enFont12 = findViewById(R.id.enFont12);
        final Typeface ecustom_font12 = Typeface.createFromAsset(getAssets(), "fonts/efont12.ttf");
        enFont12.setTypeface(ecustom_font12);
        enFont12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = ecustom_font12;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        enFont13 = findViewById(R.id.enFont13);
        final Typeface ecustom_font13 = Typeface.createFromAsset(getAssets(), "fonts/efont13.ttf");
        enFont13.setTypeface(ecustom_font13);
        enFont13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = ecustom_font13;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        enFont14 = findViewById(R.id.enFont14);
        final Typeface ecustom_font14 = Typeface.createFromAsset(getAssets(), "fonts/efont14.ttf");
        enFont14.setTypeface(ecustom_font14);
        enFont14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = ecustom_font14;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        enFont15 = findViewById(R.id.enFont15);
        final Typeface ecustom_font15 = Typeface.createFromAsset(getAssets(), "fonts/efont15.ttf");
        enFont15.setTypeface(ecustom_font15);
        enFont15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = ecustom_font15;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        enFont16 = findViewById(R.id.enFont16);
        final Typeface ecustom_font16 = Typeface.createFromAsset(getAssets(), "fonts/efont16.ttf");
        enFont16.setTypeface(ecustom_font16);
        enFont16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = ecustom_font16;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        enFont17 = findViewById(R.id.enFont17);
        final Typeface ecustom_font17 = Typeface.createFromAsset(getAssets(), "fonts/efont17.ttf");
        enFont17.setTypeface(ecustom_font17);
        enFont17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = ecustom_font17;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        enFont18 = findViewById(R.id.enFont18);
        final Typeface ecustom_font18 = Typeface.createFromAsset(getAssets(), "fonts/efont18.ttf");
        enFont18.setTypeface(ecustom_font18);
        enFont18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = ecustom_font18;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        enFont19 = findViewById(R.id.enFont19);
        final Typeface ecustom_font19 = Typeface.createFromAsset(getAssets(), "fonts/efont19.ttf");
        enFont19.setTypeface(ecustom_font19);
        enFont19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = ecustom_font19;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        enFont20 = findViewById(R.id.enFont20);
        final Typeface ecustom_font20 = Typeface.createFromAsset(getAssets(), "fonts/efont20.ttf");
        enFont20.setTypeface(ecustom_font20);
        enFont20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = ecustom_font20;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        enFont21 = findViewById(R.id.enFont21);
        final Typeface ecustom_font21 = Typeface.createFromAsset(getAssets(), "fonts/efont21.ttf");
        enFont21.setTypeface(ecustom_font21);
        enFont21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = ecustom_font21;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        enFont22 = findViewById(R.id.enFont22);
        final Typeface ecustom_font22 = Typeface.createFromAsset(getAssets(), "fonts/efont22.ttf");
        enFont22.setTypeface(ecustom_font22);
        enFont22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = ecustom_font22;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        enFont23 = findViewById(R.id.enFont23);
        final Typeface ecustom_font23 = Typeface.createFromAsset(getAssets(), "fonts/efont23.ttf");
        enFont23.setTypeface(ecustom_font23);
        enFont23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = ecustom_font23;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        enFont24 = findViewById(R.id.enFont24);
        final Typeface ecustom_font24 = Typeface.createFromAsset(getAssets(), "fonts/efont24.ttf");
        enFont24.setTypeface(ecustom_font24);
        enFont24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = ecustom_font24;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        enFont25 = findViewById(R.id.enFont25);
        final Typeface ecustom_font25 = Typeface.createFromAsset(getAssets(), "fonts/efont25.ttf");
        enFont25.setTypeface(ecustom_font25);
        enFont25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = ecustom_font25;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        enFont26 = findViewById(R.id.enFont26);
        // Same asset as the onCreate default, so tapping this label first leaves new text looking
        // as it did before.
        final Typeface ecustom_font26 = Typeface.createFromAsset(getAssets(), "fonts/efont26.ttf");
        enFont26.setTypeface(ecustom_font26);
        enFont26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = ecustom_font26;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        enFont27 = findViewById(R.id.enFont27);
        final Typeface ecustom_font27 = Typeface.createFromAsset(getAssets(), "fonts/efont27.ttf");
        enFont27.setTypeface(ecustom_font27);
        enFont27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = ecustom_font27;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        enFont28 = findViewById(R.id.enFont28);
        final Typeface ecustom_font28 = Typeface.createFromAsset(getAssets(), "fonts/efont28.ttf");
        enFont28.setTypeface(ecustom_font28);
        enFont28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = ecustom_font28;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        enFont29 = findViewById(R.id.enFont29);
        final Typeface ecustom_font29 = Typeface.createFromAsset(getAssets(), "fonts/efont29.ttf");
        enFont29.setTypeface(ecustom_font29);
        enFont29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = ecustom_font29;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {
                }

            }
        });

        enFont30 = findViewById(R.id.enFont30);
        final Typeface ecustom_font30 = Typeface.createFromAsset(getAssets(), "fonts/efont30.ttf");
        enFont30.setTypeface(ecustom_font30);
        enFont30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = ecustom_font30;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        enFont31 = findViewById(R.id.enFont31);
        final Typeface ecustom_font31 = Typeface.createFromAsset(getAssets(), "fonts/efont31.ttf");
        enFont31.setTypeface(ecustom_font31);
        enFont31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_font = ecustom_font31;

                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception er) {

                }

            }
        });

        contextOfText = findViewById(R.id.contextOfTextId);
        Emoji = findViewById(R.id.emojiId);
        seekbarColor = findViewById(R.id.seekbarColor);
        // Set before the listener, so the start value 50 changes no sticker.
        seekbarColor.setProgress(50);
        seekbarColor.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                Drawable drawable;
                try {
                    // The background is fetched again on every move, in the selected text's tint.
                    // If the lookup fails, the move is ignored.
                    drawable = getResources().getDrawable(R.drawable.bg_text);
                    // Copying the selected sticker's current color filter keeps the tint chosen
                    // through a swatch or the picker. Only the opacity changes.
                    drawable.setColorFilter(((TextSticker) stickerView.getCurrentSticker()).getDrawable().getColorFilter());

                } catch (Exception e) {
                    return;
                }
                // Scales progress by 2.5 into Drawable alpha, truncated to int. For example, 40
                // gives 100, 50 gives 125 and 100 gives 250, just under the 255 that means fully
                // opaque.
                int alpha = (int) (i * 2.5);
                try {
                    drawable.setAlpha(alpha);
                    // setDrawable returns the text sticker, which replace receives. Failures here
                    // are dropped without a message.
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setDrawable(drawable));
                } catch (Exception e) {


                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        chooseColor = findViewById(R.id.chooseColorId);
        chooseColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the picker with the countcolor the last text button left: 0 after
                // colorFont, 1 after bgFont, 3 after chooseColorText.
                openDialog(false);
            }
        });

        color2 = findViewById(R.id.color2);
        color2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Text mode stores the swatch's R.color value in currentColor for future
                    // stickers and applies its hex literal to the selected sticker.
                    if (countcolor == 0) {
                        currentColor = ContextCompat.getColor(EditorActivity.this, R.color.color2);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#ffcdd2")));
                    } else if (countcolor == 1) {
                        // Background mode tints a fresh bg_text drawable with SRC_ATOP, which
                        // recolors only its opaque pixels and keeps its shape. currentColor is not
                        // changed in this mode.
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#ffcdd2"), PorterDuff.Mode.SRC_ATOP);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setDrawable(drawable));
                    }
                } catch (Exception e) {
                    // Shown when the selection cannot take the color. The Arabic text is used when
                    // the default locale's language is "ar".
                    if (Locale.getDefault().getLanguage().contentEquals("ar"))
                        Toast.makeText(getBaseContext(), "حدد أو أضف النص أولاً", Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(getBaseContext(), "Select or add item first", Toast.LENGTH_LONG).show();
                }


            }
        });

        color3 = findViewById(R.id.color3);
        color3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (countcolor == 0) {
                        // Each remaining swatch repeats this shape with its own R.color value and
                        // literal. Only the color changes, never the countcolor logic.
                        currentColor = ContextCompat.getColor(EditorActivity.this, R.color.color3);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#ef9a9a")));
                    } else if (countcolor == 1) {
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#ef9a9a"), PorterDuff.Mode.SRC_ATOP);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setDrawable(drawable));
                    }
                } catch (Exception e) {
                    if (Locale.getDefault().getLanguage().contentEquals("ar"))
                        Toast.makeText(getBaseContext(), "حدد أو أضف النص أولاً", Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(getBaseContext(), "Select or add item first", Toast.LENGTH_LONG).show();
                }

            }
        });

        color4 = findViewById(R.id.color4);
        color4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (countcolor == 0) {
                        currentColor = ContextCompat.getColor(EditorActivity.this, R.color.color4);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#e57373")));
                    } else if (countcolor == 1) {
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#e57373"), PorterDuff.Mode.SRC_ATOP);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setDrawable(drawable));
                    }
                } catch (Exception e) {
                    if (Locale.getDefault().getLanguage().contentEquals("ar"))
                        Toast.makeText(getBaseContext(), "حدد أو أضف النص أولاً", Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(getBaseContext(), "Select or add item first", Toast.LENGTH_LONG).show();
                }

            }
        });

        color5 = findViewById(R.id.color5);
        color5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (countcolor == 0) {
                        currentColor = ContextCompat.getColor(EditorActivity.this, R.color.color5);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#ef5350")));
                    } else if (countcolor == 1) {
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#ef5350"), PorterDuff.Mode.SRC_ATOP);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setDrawable(drawable));
                    }
                } catch (Exception e) {
                    if (Locale.getDefault().getLanguage().contentEquals("ar"))
                        Toast.makeText(getBaseContext(), "حدد أو أضف النص أولاً", Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(getBaseContext(), "Select or add item first", Toast.LENGTH_LONG).show();
                }

            }
        });

        color6 = findViewById(R.id.color6);
        color6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (countcolor == 0) {
                        currentColor = ContextCompat.getColor(EditorActivity.this, R.color.color6);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#e1bee7")));
                    } else if (countcolor == 1) {
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#e1bee7"), PorterDuff.Mode.SRC_ATOP);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setDrawable(drawable));
                    }
                } catch (Exception e) {
                    if (Locale.getDefault().getLanguage().contentEquals("ar"))
                        Toast.makeText(getBaseContext(), "حدد أو أضف النص أولاً", Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(getBaseContext(), "Select or add item first", Toast.LENGTH_LONG).show();
                }

            }
        });

        color7 = findViewById(R.id.color7);
        color7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (countcolor == 0) {
                        currentColor = ContextCompat.getColor(EditorActivity.this, R.color.color7);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#ce93d8")));
                    } else if (countcolor == 1) {
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#ce93d8"), PorterDuff.Mode.SRC_ATOP);

                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setDrawable(drawable));
                    }
                } catch (Exception e) {
                    if (Locale.getDefault().getLanguage().contentEquals("ar"))
                        Toast.makeText(getBaseContext(), "حدد أو أضف النص أولاً", Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(getBaseContext(), "Select or add item first", Toast.LENGTH_LONG).show();
                }

            }
        });


        color8 = findViewById(R.id.color8);
        color8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (countcolor == 0) {
                        currentColor = ContextCompat.getColor(EditorActivity.this, R.color.color8);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#ba68c8")));
                    } else if (countcolor == 1) {
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#ba68c8"), PorterDuff.Mode.SRC_ATOP);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setDrawable(drawable));
                    }
                } catch (Exception e) {
                    if (Locale.getDefault().getLanguage().contentEquals("ar"))
                        Toast.makeText(getBaseContext(), "حدد أو أضف النص أولاً", Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(getBaseContext(), "Select or add item first", Toast.LENGTH_LONG).show();
                }

            }
        });

        color9 = findViewById(R.id.color9);
        color9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (countcolor == 0) {
                        currentColor = ContextCompat.getColor(EditorActivity.this, R.color.color9);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#ab47bc")));
                    } else if (countcolor == 1) {
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#ab47bc"), PorterDuff.Mode.SRC_ATOP);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setDrawable(drawable));
                    }
                } catch (Exception e) {
                    if (Locale.getDefault().getLanguage().contentEquals("ar"))
                        Toast.makeText(getBaseContext(), "حدد أو أضف النص أولاً", Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(getBaseContext(), "Select or add item first", Toast.LENGTH_LONG).show();
                }

            }
        });


        color10 = findViewById(R.id.color10);
        color10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (countcolor == 0) {
                        currentColor = ContextCompat.getColor(EditorActivity.this, R.color.color10);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#64b5f6")));
                    } else if (countcolor == 1) {
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#64b5f6"), PorterDuff.Mode.SRC_ATOP);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setDrawable(drawable));
                    }
                } catch (Exception e) {
                    if (Locale.getDefault().getLanguage().contentEquals("ar"))
                        Toast.makeText(getBaseContext(), "حدد أو أضف النص أولاً", Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(getBaseContext(), "Select or add item first", Toast.LENGTH_LONG).show();
                }

            }
        });


        color11 = findViewById(R.id.color11);
        color11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (countcolor == 0) {
                        currentColor = ContextCompat.getColor(EditorActivity.this, R.color.color11);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#42a5f5")));
                    } else if (countcolor == 1) {
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#42a5f5"), PorterDuff.Mode.SRC_ATOP);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setDrawable(drawable));
                    }
                } catch (Exception e) {
                    if (Locale.getDefault().getLanguage().contentEquals("ar"))
                        Toast.makeText(getBaseContext(), "حدد أو أضف النص أولاً", Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(getBaseContext(), "Select or add item first", Toast.LENGTH_LONG).show();
                }

            }
        });


        color12 = findViewById(R.id.color12);
        color12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (countcolor == 0) {
                        currentColor = ContextCompat.getColor(EditorActivity.this, R.color.color12);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#2196f3")));
                    } else if (countcolor == 1) {
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#2196f3"), PorterDuff.Mode.SRC_ATOP);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setDrawable(drawable));
                    }
                } catch (Exception e) {
                    if (Locale.getDefault().getLanguage().contentEquals("ar"))
                        Toast.makeText(getBaseContext(), "حدد أو أضف النص أولاً", Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(getBaseContext(), "Select or add item first", Toast.LENGTH_LONG).show();
                }

            }
        });


        color13 = findViewById(R.id.color13);
        color13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (countcolor == 0) {
                        currentColor = ContextCompat.getColor(EditorActivity.this, R.color.color13);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#1e88e5")));
                    } else if (countcolor == 1) {
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#1e88e5"), PorterDuff.Mode.SRC_ATOP);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setDrawable(drawable));
                    }
                } catch (Exception e) {
                    if (Locale.getDefault().getLanguage().contentEquals("ar"))
                        Toast.makeText(getBaseContext(), "حدد أو أضف النص أولاً", Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(getBaseContext(), "Select or add item first", Toast.LENGTH_LONG).show();
                }

            }
        });

        color14 = findViewById(R.id.color14);
        color14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (countcolor == 0) {
                        currentColor = ContextCompat.getColor(EditorActivity.this, R.color.color14);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#81c784")));
                    } else if (countcolor == 1) {
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#81c784"), PorterDuff.Mode.SRC_ATOP);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setDrawable(drawable));
                    }
                } catch (Exception e) {
                    if (Locale.getDefault().getLanguage().contentEquals("ar"))
                        Toast.makeText(getBaseContext(), "حدد أو أضف النص أولاً", Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(getBaseContext(), "Select or add item first", Toast.LENGTH_LONG).show();
                }

            }
        });

        color15 = findViewById(R.id.color15);
        color15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (countcolor == 0) {
                        currentColor = ContextCompat.getColor(EditorActivity.this, R.color.color15);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#66bb6a")));
                    } else if (countcolor == 1) {
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#66bb6a"), PorterDuff.Mode.SRC_ATOP);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setDrawable(drawable));
                    }
                } catch (Exception e) {
                    if (Locale.getDefault().getLanguage().contentEquals("ar"))
                        Toast.makeText(getBaseContext(), "حدد أو أضف النص أولاً", Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(getBaseContext(), "Select or add item first", Toast.LENGTH_LONG).show();
                }

            }
        });


        color16 = findViewById(R.id.color16);
        color16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (countcolor == 0) {
                        currentColor = ContextCompat.getColor(EditorActivity.this, R.color.color16);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#4caf50")));
                    } else if (countcolor == 1) {
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#4caf50"), PorterDuff.Mode.SRC_ATOP);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setDrawable(drawable));
                    }
                } catch (Exception e) {
                    if (Locale.getDefault().getLanguage().contentEquals("ar"))
                        Toast.makeText(getBaseContext(), "حدد أو أضف النص أولاً", Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(getBaseContext(), "Select or add item first", Toast.LENGTH_LONG).show();
                }

            }
        });


        color17 = findViewById(R.id.color17);
        color17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (countcolor == 0) {
                        currentColor = ContextCompat.getColor(EditorActivity.this, R.color.color17);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#43a047")));
                    } else if (countcolor == 1) {
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#43a047"), PorterDuff.Mode.SRC_ATOP);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setDrawable(drawable));
                    }
                } catch (Exception e) {
                    if (Locale.getDefault().getLanguage().contentEquals("ar"))
                        Toast.makeText(getBaseContext(), "حدد أو أضف النص أولاً", Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(getBaseContext(), "Select or add item first", Toast.LENGTH_LONG).show();
                }

            }
        });

        color18 = findViewById(R.id.color18);
        color18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (countcolor == 0) {
                        currentColor = ContextCompat.getColor(EditorActivity.this, R.color.color18);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#dce775")));
                    } else if (countcolor == 1) {
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#dce775"), PorterDuff.Mode.SRC_ATOP);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setDrawable(drawable));
                    }
                } catch (Exception e) {
                    if (Locale.getDefault().getLanguage().contentEquals("ar"))
                        Toast.makeText(getBaseContext(), "حدد أو أضف النص أولاً", Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(getBaseContext(), "Select or add item first", Toast.LENGTH_LONG).show();
                }

            }
        });

        color19 = findViewById(R.id.color19);
        color19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (countcolor == 0) {
                        currentColor = ContextCompat.getColor(EditorActivity.this, R.color.color19);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#cddc39")));
                    } else if (countcolor == 1) {
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#cddc39"), PorterDuff.Mode.SRC_ATOP);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setDrawable(drawable));
                    }
                } catch (Exception e) {
                    if (Locale.getDefault().getLanguage().contentEquals("ar"))
                        Toast.makeText(getBaseContext(), "حدد أو أضف النص أولاً", Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(getBaseContext(), "Select or add item first", Toast.LENGTH_LONG).show();
                }

            }
        });

        color20 = findViewById(R.id.color20);
        color20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (countcolor == 0) {
                        currentColor = ContextCompat.getColor(EditorActivity.this, R.color.color20);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#c0ca33")));
                    } else if (countcolor == 1) {
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#c0ca33"), PorterDuff.Mode.SRC_ATOP);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setDrawable(drawable));
                    }
                } catch (Exception e) {
                    if (Locale.getDefault().getLanguage().contentEquals("ar"))
                        Toast.makeText(getBaseContext(), "حدد أو أضف النص أولاً", Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(getBaseContext(), "Select or add item first", Toast.LENGTH_LONG).show();
                }

            }
        });

        color21 = findViewById(R.id.color21);
        color21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (countcolor == 0) {
                        currentColor = ContextCompat.getColor(EditorActivity.this, R.color.color21);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#a4b42d")));
                    } else if (countcolor == 1) {
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#a4b42d"), PorterDuff.Mode.SRC_ATOP);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setDrawable(drawable));
                    }
                } catch (Exception e) {
                    if (Locale.getDefault().getLanguage().contentEquals("ar"))
                        Toast.makeText(getBaseContext(), "حدد أو أضف النص أولاً", Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(getBaseContext(), "Select or add item first", Toast.LENGTH_LONG).show();
                }

            }
        });

        color22 = findViewById(R.id.color22);
        color22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (countcolor == 0) {
                        currentColor = ContextCompat.getColor(EditorActivity.this, R.color.color22);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#9e9e9e")));
                    } else if (countcolor == 1) {
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#9e9e9e"), PorterDuff.Mode.SRC_ATOP);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setDrawable(drawable));
                    }
                } catch (Exception e) {
                    if (Locale.getDefault().getLanguage().contentEquals("ar"))
                        Toast.makeText(getBaseContext(), "حدد أو أضف النص أولاً", Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(getBaseContext(), "Select or add item first", Toast.LENGTH_LONG).show();
                }

            }
        });

        color23 = findViewById(R.id.color23);
        color23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (countcolor == 0) {
                        currentColor = ContextCompat.getColor(EditorActivity.this, R.color.color23);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#757575")));
                    } else if (countcolor == 1) {
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#757575"), PorterDuff.Mode.SRC_ATOP);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setDrawable(drawable));
                    }
                } catch (Exception e) {
                    if (Locale.getDefault().getLanguage().contentEquals("ar"))
                        Toast.makeText(getBaseContext(), "حدد أو أضف النص أولاً", Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(getBaseContext(), "Select or add item first", Toast.LENGTH_LONG).show();
                }

            }
        });

        color24 = findViewById(R.id.color24);
        color24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (countcolor == 0) {
                        currentColor = ContextCompat.getColor(EditorActivity.this, R.color.color24);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#424242")));
                    } else if (countcolor == 1) {
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#424242"), PorterDuff.Mode.SRC_ATOP);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setDrawable(drawable));
                    }
                } catch (Exception e) {
                    if (Locale.getDefault().getLanguage().contentEquals("ar"))
                        Toast.makeText(getBaseContext(), "حدد أو أضف النص أولاً", Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(getBaseContext(), "Select or add item first", Toast.LENGTH_LONG).show();
                }

            }
        });

        color25 = findViewById(R.id.color25);
        color25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (countcolor == 0) {
                        currentColor = ContextCompat.getColor(EditorActivity.this, R.color.color25);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#212121")));
                    } else if (countcolor == 1) {
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#212121"), PorterDuff.Mode.SRC_ATOP);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setDrawable(drawable));
                    }
                } catch (Exception e) {
                    if (Locale.getDefault().getLanguage().contentEquals("ar"))
                        Toast.makeText(getBaseContext(), "حدد أو أضف النص أولاً", Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(getBaseContext(), "Select or add item first", Toast.LENGTH_LONG).show();
                }

            }
        });
        LinearLayout saveId = findViewById(R.id.butSaveId);
        saveId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count_save_or_share = 1;
                // Saves at once when permission is already held. Otherwise it requests permission,
                // and onRequestPermissionsResult saves after a grant. The boolean result is not
                // used here.
                isStoragePermissionGranted();
            }
        });

    }

    @Override
    public void onBackPressed() {

        // Back first collapses any open panel and resets all highlights. Only when everything is
        // already closed does it show the exit dialog.
        if (contextOfText.isShown() || Emoji.isShown() || linBg.isShown() || linEffect.isShown() || linTextAsSticker.isShown()) {
            btnBg.setBackgroundColor(Color.parseColor("#202839"));
            btnFilter.setBackgroundColor(Color.parseColor("#202839"));
            btnText.setBackgroundColor(Color.parseColor("#202839"));
            btnStickers.setBackgroundColor(Color.parseColor("#202839"));
            btnTextStickers.setBackgroundColor(Color.parseColor("#202839"));
            if (RelTypeFont.isShown()) {
                RelTypeFont.setVisibility(View.GONE);
            }

            if (linTextAsSticker.isShown()) {
                linTextAsSticker.setVisibility(View.GONE);
            }
            if (RelColorFont.isShown()) {
                RelColorFont.setVisibility(View.GONE);
            }
            if (RelForSeekBar.isShown()) {
                RelForSeekBar.setVisibility(View.GONE);
            }
            if (linBg.isShown()) {
                linBg.setVisibility(View.GONE);
            }
            if (linEffect.isShown()) {
                linEffect.setVisibility(View.GONE);
            }
            contextOfText.setVisibility(View.GONE);
            Emoji.setVisibility(View.GONE);
        } else {

            Dialog dialog = new Dialog(EditorActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so Back or an outside tap cannot dismiss it. One of its three
            // buttons has to be used.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.premum);
            Button exitApp = dialog.findViewById(R.id.exit);
            exitApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This button only closes the dialog, and the editor stays open.
                    dialog.cancel();
                }
            });
            Button Rate = dialog.findViewById(R.id.rate);

            Rate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.cancel();
                    // This one closes the dialog and finishes the activity. It is the dialog's
                    // only path out of the editor.
                    finish();

                }
            });

            Button tryit = dialog.findViewById(R.id.tryItId);
            tryit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    // Closes the dialog and opens an external page with ACTION_VIEW. The editor
                    // stays underneath.
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.zallaNor.SmokeEffectEditor"));
                    startActivity(viewIntent);

                }
            });
            dialog.show();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, gained or lost, so both layers are resized each time to
        // imgMain's current size. Before the first layout these sizes would be 0.
        height = imgMain.getHeight();
        width = imgMain.getWidth();

        // One LayoutParams object with no rules serves both views. Both therefore get the same
        // width and height and sit at the parent's top-left corner.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        stickerView.setLayoutParams(layoutParams);
        filterEffect.setLayoutParams(layoutParams);
        // Starts the ad button's frame animation once the window has focus.
        anim.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int value = 0;
        // Request code 2 comes from featherFun, symbolFun and loveFun. The result carries a
        // drawable resource id under "image", which is added as a new drawable sticker. A
        // cancelled pick adds nothing.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // 0 is the fallback when the extra is absent. 0 is never a valid resource id, so the
            // drawable lookup then fails.
            value = data.getIntExtra("image", value);
            Drawable drawable = ContextCompat.getDrawable(EditorActivity.this, value);
            stickerView.addSticker(new DrawableSticker(drawable));
        }
    }

    /**
     * Toggles the frame panel linBg. It counts the tap toward the ad, highlights btnBg, opens
     * linBg if it is hidden or closes it if shown, and closes every other panel and sub-panel.
     */
    public void backgroundsFun(View view) {
        countShowAds++;
        // Every sixth counted tap asks for an interstitial. The counter resets even when no ad is
        // loaded, so a missed ad waits another six taps.
        if (countShowAds == 6) {
            prepareAd();
            countShowAds = 0;
        }
        btnBg.setBackgroundColor(Color.parseColor("#2b3751"));
        btnFilter.setBackgroundColor(Color.parseColor("#202839"));
        btnText.setBackgroundColor(Color.parseColor("#202839"));
        btnStickers.setBackgroundColor(Color.parseColor("#202839"));
        btnTextStickers.setBackgroundColor(Color.parseColor("#202839"));
        // isShown is true only when the view and all its ancestors are visible. A panel left
        // VISIBLE inside a hidden parent counts as closed here and is set VISIBLE again.
        if (linBg.isShown()) {
            linBg.setVisibility(View.GONE);
        } else {
            linBg.setVisibility(View.VISIBLE);
        }
        if (linEffect.isShown()) {
            linEffect.setVisibility(View.GONE);
        }
        if (Emoji.isShown()) {
            Emoji.setVisibility(View.GONE);
        }

        if (linTextAsSticker.isShown()) {
            linTextAsSticker.setVisibility(View.GONE);
        }
        if (RelTypeFont.isShown()) {
            RelTypeFont.setVisibility(View.GONE);
        }
        if (RelColorFont.isShown()) {
            RelColorFont.setVisibility(View.GONE);
        }
        if (RelForSeekBar.isShown()) {
            RelForSeekBar.setVisibility(View.GONE);
        }
        if (contextOfText.isShown()) {
            contextOfText.setVisibility(View.GONE);
        }

    }

    /**
     * Toggles the text panel contextOfText and closes the frame, effect, text-sticker and Emoji
     * panels.
     */
    public void addTextFun(View view) {

        countShowAds++;
        if (countShowAds == 6) {
            prepareAd();
            countShowAds = 0;
        }
        btnBg.setBackgroundColor(Color.parseColor("#202839"));
        btnFilter.setBackgroundColor(Color.parseColor("#202839"));
        btnText.setBackgroundColor(Color.parseColor("#2b3751"));
        btnStickers.setBackgroundColor(Color.parseColor("#202839"));
        btnTextStickers.setBackgroundColor(Color.parseColor("#202839"));
        if (linBg.isShown()) {
            linBg.setVisibility(View.GONE);
        }
        if (linEffect.isShown()) {
            linEffect.setVisibility(View.GONE);
        }

        if (linTextAsSticker.isShown()) {
            linTextAsSticker.setVisibility(View.GONE);
        }
        if (Emoji.isShown()) {
            Emoji.setVisibility(View.GONE);
        }
        // An open text panel closes together with its three sub-panels, so the next opening starts
        // with none of them shown.
        if (contextOfText.isShown()) {
            if (RelTypeFont.isShown()) {
                RelTypeFont.setVisibility(View.GONE);
            }
            if (RelColorFont.isShown()) {
                RelColorFont.setVisibility(View.GONE);
            }
            if (RelForSeekBar.isShown()) {
                RelForSeekBar.setVisibility(View.GONE);
            }
            contextOfText.setVisibility(View.GONE);
        } else {
            contextOfText.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Toggles the effect panel linEffect, highlights btnFilter and closes all other panels and
     * sub-panels.
     */
    public void addFilterFun(View view) {
        countShowAds++;
        if (countShowAds == 6) {
            prepareAd();
            countShowAds = 0;
        }
        btnFilter.setBackgroundColor(Color.parseColor("#2b3751"));
        btnBg.setBackgroundColor(Color.parseColor("#202839"));
        btnText.setBackgroundColor(Color.parseColor("#202839"));
        btnStickers.setBackgroundColor(Color.parseColor("#202839"));
        btnTextStickers.setBackgroundColor(Color.parseColor("#202839"));
        if (linEffect.isShown()) {
            linEffect.setVisibility(View.GONE);

        } else {

            linEffect.setVisibility(View.VISIBLE);
        }

        if (linBg.isShown()) {
            linBg.setVisibility(View.GONE);
        }

        if (linTextAsSticker.isShown()) {
            linTextAsSticker.setVisibility(View.GONE);
        }
        if (RelTypeFont.isShown()) {
            RelTypeFont.setVisibility(View.GONE);
        }
        if (RelColorFont.isShown()) {
            RelColorFont.setVisibility(View.GONE);
        }
        if (RelForSeekBar.isShown()) {
            RelForSeekBar.setVisibility(View.GONE);
        }
        if (contextOfText.isShown()) {
            contextOfText.setVisibility(View.GONE);
        }
        if (Emoji.isShown()) {
            Emoji.setVisibility(View.GONE);
        }


    }

    /**
     * Toggles the Emoji panel, highlights btnStickers and closes every other panel.
     */
    public void addStickersFun(View view) {
        countShowAds++;
        if (countShowAds == 6) {
            prepareAd();
            countShowAds = 0;

        }
        btnBg.setBackgroundColor(Color.parseColor("#202839"));
        btnFilter.setBackgroundColor(Color.parseColor("#202839"));
        btnText.setBackgroundColor(Color.parseColor("#202839"));
        btnStickers.setBackgroundColor(Color.parseColor("#2b3751"));
        btnTextStickers.setBackgroundColor(Color.parseColor("#202839"));
        if (linBg.isShown()) {
            linBg.setVisibility(View.GONE);

        }
        if (linEffect.isShown()) {
            linEffect.setVisibility(View.GONE);
        }

        if (linTextAsSticker.isShown()) {
            linTextAsSticker.setVisibility(View.GONE);
        }
        if (RelTypeFont.isShown()) {
            RelTypeFont.setVisibility(View.GONE);
        }
        if (RelColorFont.isShown()) {
            RelColorFont.setVisibility(View.GONE);
        }
        if (RelForSeekBar.isShown()) {
            RelForSeekBar.setVisibility(View.GONE);
        }
        if (contextOfText.isShown()) {
            contextOfText.setVisibility(View.GONE);
        }
        if (Emoji.isShown()) {
            Emoji.setVisibility(View.GONE);
        } else {
            Emoji.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Toggles linTextAsSticker, highlights btnTextStickers and closes every other panel.
     */
    public void TextAsEmojiFun(View view) {
        countShowAds++;
        if (countShowAds == 6) {
            prepareAd();
            countShowAds = 0;
        }

        btnBg.setBackgroundColor(Color.parseColor("#202839"));
        btnFilter.setBackgroundColor(Color.parseColor("#202839"));
        btnText.setBackgroundColor(Color.parseColor("#202839"));
        btnStickers.setBackgroundColor(Color.parseColor("#202839"));
        btnTextStickers.setBackgroundColor(Color.parseColor("#2b3751"));
        if (linTextAsSticker.isShown()) {
            linTextAsSticker.setVisibility(View.GONE);
        } else {
            linTextAsSticker.setVisibility(View.VISIBLE);

        }
        if (linBg.isShown()) {
            linBg.setVisibility(View.GONE);

        }
        if (linEffect.isShown()) {
            linEffect.setVisibility(View.GONE);
        }

        if (RelTypeFont.isShown()) {
            RelTypeFont.setVisibility(View.GONE);
        }
        if (RelColorFont.isShown()) {
            RelColorFont.setVisibility(View.GONE);
        }
        if (RelForSeekBar.isShown()) {
            RelForSeekBar.setVisibility(View.GONE);
        }
        if (contextOfText.isShown()) {
            contextOfText.setVisibility(View.GONE);
        }
        if (Emoji.isShown()) {
            Emoji.setVisibility(View.GONE);
        }


    }

    public void textFun(View view) {
        // Maps text1..text30 to text_1..text_30 and adds each as a plain drawable sticker. Such a
        // sticker fails the TextSticker casts, so only the picker in mode 3 can tint it. An
        // unmatched id adds nothing.
        if (view.getId() == R.id.text1) {
            Drawable drawable = ContextCompat.getDrawable(EditorActivity.this, R.drawable.text_1);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else if (view.getId() == R.id.text2) {
            Drawable drawable = ContextCompat.getDrawable(EditorActivity.this, R.drawable.text_2);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else if (view.getId() == R.id.text3) {
            Drawable drawable = ContextCompat.getDrawable(EditorActivity.this, R.drawable.text_3);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else if (view.getId() == R.id.text4) {
            Drawable drawable = ContextCompat.getDrawable(EditorActivity.this, R.drawable.text_4);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else if (view.getId() == R.id.text5) {
            Drawable drawable = ContextCompat.getDrawable(EditorActivity.this, R.drawable.text_5);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else if (view.getId() == R.id.text6) {
            Drawable drawable = ContextCompat.getDrawable(EditorActivity.this, R.drawable.text_6);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else if (view.getId() == R.id.text7) {
            Drawable drawable = ContextCompat.getDrawable(EditorActivity.this, R.drawable.text_7);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else if (view.getId() == R.id.text8) {
            Drawable drawable = ContextCompat.getDrawable(EditorActivity.this, R.drawable.text_8);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else if (view.getId() == R.id.text9) {
            Drawable drawable = ContextCompat.getDrawable(EditorActivity.this, R.drawable.text_9);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else if (view.getId() == R.id.text10) {
            Drawable drawable = ContextCompat.getDrawable(EditorActivity.this, R.drawable.text_10);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else if (view.getId() == R.id.text11) {
            Drawable drawable = ContextCompat.getDrawable(EditorActivity.this, R.drawable.text_11);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else if (view.getId() == R.id.text12) {
            Drawable drawable = ContextCompat.getDrawable(EditorActivity.this, R.drawable.text_12);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else if (view.getId() == R.id.text13) {
            Drawable drawable = ContextCompat.getDrawable(EditorActivity.this, R.drawable.text_13);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else if (view.getId() == R.id.text14) {
            Drawable drawable = ContextCompat.getDrawable(EditorActivity.this, R.drawable.text_14);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else if (view.getId() == R.id.text15) {
            Drawable drawable = ContextCompat.getDrawable(EditorActivity.this, R.drawable.text_15);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else if (view.getId() == R.id.text16) {
            Drawable drawable = ContextCompat.getDrawable(EditorActivity.this, R.drawable.text_16);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else if (view.getId() == R.id.text17) {
            Drawable drawable = ContextCompat.getDrawable(EditorActivity.this, R.drawable.text_17);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else if (view.getId() == R.id.text18) {
            Drawable drawable = ContextCompat.getDrawable(EditorActivity.this, R.drawable.text_18);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else if (view.getId() == R.id.text19) {
            Drawable drawable = ContextCompat.getDrawable(EditorActivity.this, R.drawable.text_19);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else if (view.getId() == R.id.text20) {
            Drawable drawable = ContextCompat.getDrawable(EditorActivity.this, R.drawable.text_20);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else if (view.getId() == R.id.text21) {
            Drawable drawable = ContextCompat.getDrawable(EditorActivity.this, R.drawable.text_21);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else if (view.getId() == R.id.text22) {
            Drawable drawable = ContextCompat.getDrawable(EditorActivity.this, R.drawable.text_22);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else if (view.getId() == R.id.text23) {
            Drawable drawable = ContextCompat.getDrawable(EditorActivity.this, R.drawable.text_23);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else if (view.getId() == R.id.text24) {
            Drawable drawable = ContextCompat.getDrawable(EditorActivity.this, R.drawable.text_24);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else if (view.getId() == R.id.text25) {
            Drawable drawable = ContextCompat.getDrawable(EditorActivity.this, R.drawable.text_25);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else if (view.getId() == R.id.text26) {
            Drawable drawable = ContextCompat.getDrawable(EditorActivity.this, R.drawable.text_26);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else if (view.getId() == R.id.text27) {
            Drawable drawable = ContextCompat.getDrawable(EditorActivity.this, R.drawable.text_27);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else if (view.getId() == R.id.text28) {
            Drawable drawable = ContextCompat.getDrawable(EditorActivity.this, R.drawable.text_28);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else if (view.getId() == R.id.text29) {
            Drawable drawable = ContextCompat.getDrawable(EditorActivity.this, R.drawable.text_29);
            stickerView.addSticker(new DrawableSticker(drawable));
        } else if (view.getId() == R.id.text30) {
            Drawable drawable = ContextCompat.getDrawable(EditorActivity.this, R.drawable.text_30);
            stickerView.addSticker(new DrawableSticker(drawable));
        }
    }


    /**
     * Opens the picker at currentColor. supportsAlpha is passed straight through, and both callers
     * here pass false. The branch taken depends on countcolor when OK is pressed, not when the
     * dialog opened.
     */
    private void openDialog(boolean supportsAlpha) {
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this,
                currentColor, supportsAlpha, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
                // cancel was selected by the user
            }

            @SuppressLint("Range")
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {    // color is the color selected by the user.
                // Text mode: the color goes into currentColor for future stickers and onto the
                // selected text sticker. setTextColor changes that sticker in place, and replace
                // receives the same object.
                if (countcolor == 0) {
                    currentColor = color;
                    try {
                        ((TextSticker) stickerView.getCurrentSticker()).setTextColor(color);
                        stickerView.replace(stickerView.getCurrentSticker());
                    } catch (Exception e) {

                    }
                } else if (countcolor == 1) {
                    // Background mode also updates currentColor. The next new text sticker
                    // therefore takes the background color as its text color.
                    currentColor = color;
                    try {
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setDrawable(drawable));
                    } catch (Exception e) {
                    }
                } else if (countcolor == 3) {
                    currentColor = color;
                    // Mode 3 recolors a selected text sticker first. A failed cast drops into the
                    // inner block, which tints a drawable sticker instead.
                    try {
                        ((TextSticker) stickerView.getCurrentSticker()).setTextColor(color);
                        stickerView.replace(stickerView.getCurrentSticker());
                    } catch (Exception e) {
                        try {
                            // Fallback for drawable stickers: the selected sticker's own drawable
                            // is tinted and wrapped in a new DrawableSticker for replace. Any
                            // failure here, such as an empty selection, shows the toast.
                            Drawable drawable = stickerView.getCurrentSticker().getDrawable();
                            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                            stickerView.replace(new DrawableSticker(drawable));
                        } catch (Exception er) {
                            if (Locale.getDefault().getLanguage().contentEquals("ar"))
                                Toast.makeText(getBaseContext(), "حدد أو أضف العنصر أولاً", Toast.LENGTH_LONG).show();
                            else
                                Toast.makeText(getBaseContext(), "Select or add item first", Toast.LENGTH_LONG).show();
                        }


                    }
                }

            }
        });
        dialog.show();
    }

    // custom random number fun
    public String myId() {

        // Builds a 10-character string of random digits for file names. Each step truncates
        // Math.random() * 9. For example, 0.57 gives 5.13 and so appends "5".
        int _min = 0, _max = 9;
        int _length = 10;
        String myString = "";
        for (int i = 0; i < _length; i++) {
            int _rand_num = (int) (Math.random() * (_max - _min) + _min);
            myString = myString + String.valueOf(_rand_num);

        }

        return myString;
    }

    // customize screenshot fun
    public Bitmap screenShot(View view) {
        // Allocates a full-size ARGB_8888 bitmap at 4 bytes per pixel and draws the view into it.
        // For example, 1080 x 1350 takes 5,832,000 bytes, about 5.8 MB. A view with zero width or
        // height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    // show the interstitial ad if it is loaded
    public void prepareAd() {
        // Shows only an ad that has already loaded. Otherwise it logs and returns without starting
        // a new load.
        if (interstitial.isLoaded()) {
            interstitial.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");

        }
    }

    public void hideSoftKeyboard() {
        // Acts only when some view has focus, because the keyboard is hidden through that view's
        // window token.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Mode 0 adds a new text sticker and mode 1 replaces the selected one. Any other value just
     * closes the dialog on Done.
     */
    public void dialogTextfun(int numberOfFun, String text) {


        Dialog dialog = new Dialog(EditorActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Non-cancelable, so the dialog ends only through Cancel or Done, and both hide the
        // keyboard first.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.text_dialog);
        editText = dialog.findViewById(R.id.editText);
        editText.setText(text);
        Button cancel = dialog.findViewById(R.id.cancelId);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
                dialog.cancel();
            }
        });

        Button done = dialog.findViewById(R.id.doneId);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
                InputValueOfText = editText.getText().toString();
                // Empty or whitespace-only input makes no sticker. For example, "   " trims to ""
                // and the dialog simply closes.
                if (!InputValueOfText.toString().trim().equalsIgnoreCase("")) {


                    TextSticker sticker = new TextSticker(EditorActivity.this);
                    sticker.setText(InputValueOfText);
                    // The sticker takes currentColor and custom_font as they are when Done is
                    // pressed, not the old sticker's style. An edit in mode 1 therefore swaps in
                    // these values.
                    sticker.setTextColor(currentColor);
                    sticker.setTypeface(custom_font);
                    sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                    sticker.resizeText();
                    if (numberOfFun == 1)
                        stickerView.replace(sticker);
                    else if (numberOfFun == 0)
                        stickerView.addSticker(sticker);
                }
                dialog.cancel();

            }
        });
        dialog.show();
    }


    /**
     * Adds the given drawable resource as a new sticker. Used by BgFun.
     */
    public void setLineNeonFun(int myRid) {
        Drawable drawable = ContextCompat.getDrawable(this, myRid);
        stickerView.addSticker(new DrawableSticker(drawable));
    }


    public void BgFun(View view) {
        try {

            // Ids bg1..bg30 map to frame_1..frame_30, each added as a movable sticker. Failures
            // are ignored, and an unmatched id adds nothing.
            if (view.getId() == R.id.bg1)
                setLineNeonFun(R.drawable.frame_1);
            else if (view.getId() == R.id.bg2)
                setLineNeonFun(R.drawable.frame_2);
            else if (view.getId() == R.id.bg3)
                setLineNeonFun(R.drawable.frame_3);
            else if (view.getId() == R.id.bg4)
                setLineNeonFun(R.drawable.frame_4);
            else if (view.getId() == R.id.bg5)
                setLineNeonFun(R.drawable.frame_5);
            else if (view.getId() == R.id.bg6)
                setLineNeonFun(R.drawable.frame_6);
            else if (view.getId() == R.id.bg7)
                setLineNeonFun(R.drawable.frame_7);
            else if (view.getId() == R.id.bg8)
                setLineNeonFun(R.drawable.frame_8);
            else if (view.getId() == R.id.bg9)
                setLineNeonFun(R.drawable.frame_9);
            else if (view.getId() == R.id.bg10)
                setLineNeonFun(R.drawable.frame_10);
            else if (view.getId() == R.id.bg11)
                setLineNeonFun(R.drawable.frame_11);
            else if (view.getId() == R.id.bg12)
                setLineNeonFun(R.drawable.frame_12);
            else if (view.getId() == R.id.bg13)
                setLineNeonFun(R.drawable.frame_13);
            else if (view.getId() == R.id.bg14)
                setLineNeonFun(R.drawable.frame_14);
            else if (view.getId() == R.id.bg15)
                setLineNeonFun(R.drawable.frame_15);
            else if (view.getId() == R.id.bg16)
                setLineNeonFun(R.drawable.frame_16);
            else if (view.getId() == R.id.bg17)
                setLineNeonFun(R.drawable.frame_17);
            else if (view.getId() == R.id.bg18)
                setLineNeonFun(R.drawable.frame_18);
            else if (view.getId() == R.id.bg19)
                setLineNeonFun(R.drawable.frame_19);
            else if (view.getId() == R.id.bg20)
                setLineNeonFun(R.drawable.frame_20);
            else if (view.getId() == R.id.bg21)
                setLineNeonFun(R.drawable.frame_21);
            else if (view.getId() == R.id.bg22)
                setLineNeonFun(R.drawable.frame_22);
            else if (view.getId() == R.id.bg23)
                setLineNeonFun(R.drawable.frame_23);
            else if (view.getId() == R.id.bg24)
                setLineNeonFun(R.drawable.frame_24);
            else if (view.getId() == R.id.bg25)
                setLineNeonFun(R.drawable.frame_25);
            else if (view.getId() == R.id.bg26)
                setLineNeonFun(R.drawable.frame_26);
            else if (view.getId() == R.id.bg27)
                setLineNeonFun(R.drawable.frame_27);
            else if (view.getId() == R.id.bg28)
                setLineNeonFun(R.drawable.frame_28);
            else if (view.getId() == R.id.bg29)
                setLineNeonFun(R.drawable.frame_29);
            else if (view.getId() == R.id.bg30)
                setLineNeonFun(R.drawable.frame_30);
        } catch (Exception e) {

        }
    }

    public void EffectFun(View view) {

        try {
            // effect0 clears the overlay by passing resource 0. The other ids set an effect image,
            // and the alpha from the brightness bar stays in force across these changes.
            if (view.getId() == R.id.effect0) {
                filterEffect.setBackgroundResource(0);
            } else if (view.getId() == R.id.effect1) {
                filterEffect.setBackgroundResource(R.drawable.effect_00001);
            } else if (view.getId() == R.id.effect2) {
                filterEffect.setBackgroundResource(R.drawable.effect_00002);
            } else if (view.getId() == R.id.effect3) {
                filterEffect.setBackgroundResource(R.drawable.effect_00003);
            } else if (view.getId() == R.id.effect4) {
                filterEffect.setBackgroundResource(R.drawable.effect_00004);
            } else if (view.getId() == R.id.effect5) {
                filterEffect.setBackgroundResource(R.drawable.effect_00005);
            } else if (view.getId() == R.id.effect6) {
                filterEffect.setBackgroundResource(R.drawable.effect_00006);
            } else if (view.getId() == R.id.effect7) {
                filterEffect.setBackgroundResource(R.drawable.effect_00007);
            } else if (view.getId() == R.id.effect8) {
                filterEffect.setBackgroundResource(R.drawable.effect_00008);
            } else if (view.getId() == R.id.effect9) {
                filterEffect.setBackgroundResource(R.drawable.effect_00009);
            } else if (view.getId() == R.id.effect10) {
                filterEffect.setBackgroundResource(R.drawable.effect_00010);
            } else if (view.getId() == R.id.effect11) {
                filterEffect.setBackgroundResource(R.drawable.effect_00011);
            } else if (view.getId() == R.id.effect12) {
                filterEffect.setBackgroundResource(R.drawable.effect_00012);
            } else if (view.getId() == R.id.effect13) {
                filterEffect.setBackgroundResource(R.drawable.effect_00013);
            } else if (view.getId() == R.id.effect14) {
                filterEffect.setBackgroundResource(R.drawable.effect_00014);
            } else if (view.getId() == R.id.effect15) {
                filterEffect.setBackgroundResource(R.drawable.effect_00015);
            } else if (view.getId() == R.id.effect16) {
                filterEffect.setBackgroundResource(R.drawable.effect_00016);
            } else if (view.getId() == R.id.effect17) {
                filterEffect.setBackgroundResource(R.drawable.effect_00017);
            } else if (view.getId() == R.id.effect18) {
                filterEffect.setBackgroundResource(R.drawable.effect_00018);
            } else if (view.getId() == R.id.effect19) {
                filterEffect.setBackgroundResource(R.drawable.effect_00019);
            } else if (view.getId() == R.id.effect20) {
                filterEffect.setBackgroundResource(R.drawable.effect_00020);
            } else if (view.getId() == R.id.effect21) {
                filterEffect.setBackgroundResource(R.drawable.effect_00021);
            } else if (view.getId() == R.id.effect22) {
                filterEffect.setBackgroundResource(R.drawable.effect_00022);
            } else if (view.getId() == R.id.effect23) {
                filterEffect.setBackgroundResource(R.drawable.effect_00023);
            } else if (view.getId() == R.id.effect24) {
                filterEffect.setBackgroundResource(R.drawable.effect_00024);
            } else if (view.getId() == R.id.effect25) {
                filterEffect.setBackgroundResource(R.drawable.effect_00025);
            } else if (view.getId() == R.id.effect26) {
                filterEffect.setBackgroundResource(R.drawable.effect_00026);
            } else if (view.getId() == R.id.effect27) {
                filterEffect.setBackgroundResource(R.drawable.effect_00027);
            } else if (view.getId() == R.id.effect28) {
                filterEffect.setBackgroundResource(R.drawable.effect_00028);
            } else if (view.getId() == R.id.effect29) {
                filterEffect.setBackgroundResource(R.drawable.effect_00029);
            } else if (view.getId() == R.id.effect30) {
                filterEffect.setBackgroundResource(R.drawable.effect_00030);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Counts toward the ad, then opens the picker screen with request code 2, which
     * onActivityResult turns into a sticker.
     */
    public void featherFun(View view) {
        countShowAds++;
        if (countShowAds == 6) {
            prepareAd();
            countShowAds = 0;
        }
        Intent i = new Intent(EditorActivity.this, Feather.class);
        startActivityForResult(i, 2);
    }

    /**
     * Same flow as featherFun, with the Symbol screen.
     */
    public void symbolFun(View view) {
        countShowAds++;
        if (countShowAds == 6) {
            prepareAd();
            countShowAds = 0;
        }
        Intent i = new Intent(EditorActivity.this, Symbol.class);
        startActivityForResult(i, 2);
    }

    /**
     * Same flow as featherFun, with the Love screen.
     */
    public void loveFun(View view) {
        countShowAds++;
        if (countShowAds == 6) {
            prepareAd();
            countShowAds = 0;
        }
        Intent i = new Intent(EditorActivity.this, Love.class);
        startActivityForResult(i, 2);
    }

    public void shareImage(View view) {
        // Marks share as the pending action and goes through the same permission gate as saving.
        count_save_or_share = 2;
        isStoragePermissionGranted();
    }

    public boolean isStoragePermissionGranted() {
        // Below API 23 the permission comes with installation, so the pending action runs at once.
        // From API 23 it runs only if already granted; otherwise a request with code 1 is sent and
        // onRequestPermissionsResult resumes it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v(TAG, "Permission is granted");

                if (count_save_or_share == 1) {
                    try {
                        // Save exceptions are swallowed here. ShareImages catches its own.
                        SaveImages();
                    } catch (Exception e) {

                    }
                } else if (count_save_or_share == 2)
                    ShareImages();

                // true means the action was attempted now, and false means it waits on the user's
                // answer.
                return true;
            } else {

                Log.v(TAG, "Permission is revoked");
                // Request code 1 is sent, but the result handler does not check it.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation

            Log.v(TAG, "Permission is granted");

            if (count_save_or_share == 1) {
                try {
                    SaveImages();
                } catch (Exception e) {

                }
            } else if (count_save_or_share == 2)
                ShareImages();

            return true;
        }
    }

    /**
     * Resumes the pending save or share only when the first result is a grant. A denial, or an
     * interrupted request with no results, just leaves the action undone.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.v(TAG, "Permission: " + permissions[0] + "was " + grantResults[0]);
            //resume tasks needing this permission
            try {
                // Because the request code is not checked, any granted result resumes whichever
                // action count_save_or_share holds.
                if (count_save_or_share == 1) {
                    SaveImages();
                } else if (count_save_or_share == 2)
                    ShareImages();

            } catch (Exception e) {
            }
        }
    }


    // Saving Image
    public void SaveImages() throws IOException {
        // Locks the sticker view before the capture. It stays locked afterward until the lock icon
        // is tapped.
        if (!stickerView.isLocked())
            stickerView.setLocked(true);

        Bitmap bitmapImage = screenShot(linImage);
        // For example, the result looks like "Img_4071823569.png".
        String fileName = "Img_" + myId() + ".png";

        // From API 29 the image goes through MediaStore into a subfolder of Pictures, with no file
        // path. Older versions write the file directly and then register it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "Magic Painter");
            // insert returns the new row's Uri. That Uri receives the PNG bytes and is also handed
            // to SharePics.
            final Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            final OutputStream fos = resolver.openOutputStream(imageUri);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
            // Errors on this branch leave as IOException and skip prepareAd. Both callers catch
            // them.
            fos.close();
            show_saved_Toast();

            Intent intentSharePics = new Intent(this, SharePics.class);
            intentSharePics.setData(imageUri);
            startActivity(intentSharePics);

        } else {
            try {
                String root = Environment.getExternalStorageDirectory().toString();
                // Folder directly under the external storage root, created with any missing
                // parents on the first save.
                File myDir = new File(root + "/Magic Painter");
                if (!myDir.exists()) {
                    myDir.mkdirs();
                }
                File file = new File(myDir.getAbsolutePath() + "/" + fileName);
                FileOutputStream fos = new FileOutputStream(file);
                bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.ImageColumns.DATE_ADDED, System.currentTimeMillis());
                values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
                values.put(MediaStore.Images.ImageColumns.ORIENTATION, 0);
                File parent = file.getParentFile();
                String path = parent.toString().toLowerCase();
                String name = parent.getName().toLowerCase();
                // The bucket id is the hash of the lowercased folder path and the bucket name is
                // the lowercased folder name. Every image saved here therefore lands in the same
                // bucket.
                values.put(MediaStore.Images.ImageColumns.BUCKET_ID, path.hashCode());
                values.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, name);
                values.put(MediaStore.Images.ImageColumns.SIZE, file.length());
                // DATA stores the absolute path, so the new row points at the file just written.
                values.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
                // newUri is the MediaStore row, which is passed on to SharePics.
                final Uri newUri = EditorActivity.this.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                show_saved_Toast();

                Intent intentSharePics = new Intent(EditorActivity.this, SharePics.class);
                intentSharePics.setData(newUri);
                startActivity(intentSharePics);
            } catch (Exception e) {
                // Any failure on this branch is only printed, and prepareAd still runs afterward.
                e.printStackTrace();
            }
        }
        // Offers an interstitial after each save that reaches this point.
        prepareAd();
    }

    public void ShareImages() {

        // Locks the sticker view before the capture, as saving does. It stays locked afterward.
        if (!stickerView.isLocked())
            stickerView.setLocked(true);
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            Bitmap bit = screenShot(linImage);

            bit.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            // insertImage stores the capture in the gallery and returns its Uri as a string, which
            // SharePics receives. A failure anywhere in this block is ignored.
            Uri bitUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bit, null, null));
            Intent intentSharePics = new Intent(EditorActivity.this, SharePics.class);
            intentSharePics.setData(bitUri);
            startActivity(intentSharePics);
        } catch (Exception e) {

        }
        // The ad is offered whether or not sharing succeeded.
        prepareAd();
    }


    // toast for saving
    public void show_saved_Toast() {
        // Custom toast: inflates R.layout.toast with no parent, sets the saved message, and
        // centers it on screen for the long duration.
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast,
                null);
        TextView text = layout.findViewById(R.id.toastId);
        text.setText(R.string.SavedImage);

        Toast toast = new Toast(EditorActivity.this);
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
