/*
 * Runs the editing screen for one picture. The user can draw a path with a finger and get text
 * along it, place text on a preset shape, add stickers, and apply tone-curve filters plus
 * contrast, sharpness, exposure and blur adjustments before saving. Each kind of content lives in
 * its own layer (gesture, shape, sticker, filter). The bottom tabs decide which layer sits in
 * front and which control page the edit panel shows. Per layer, an index and done or pending flags
 * track the single item still being edited, which close removes and done commits. Typed text flows
 * into the view held in currentView, and done saves through the GPUImageView behind a blocking
 * progress dialog.
 */
package avalon.curve.text.curvetext.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import avalon.curve.text.curvetext.R;
import avalon.curve.text.curvetext.adapter.StickerCategoryAdapter;
import avalon.curve.text.curvetext.adapter.FontListAdapter;
import avalon.curve.text.curvetext.adapter.GlowListAdapter;
import avalon.curve.text.curvetext.adapter.ShapeGridAdapter;
import avalon.curve.text.curvetext.adapter.StickerGridAdapter;
import avalon.curve.text.curvetext.erase.EraseChoiceDialog;
import avalon.curve.text.curvetext.erase.OnEraseListener;
import avalon.curve.text.curvetext.filtermodule.adapter.FilterAdapter;
import avalon.curve.text.curvetext.filtermodule.model.Filter;
import avalon.curve.text.curvetext.filtermodule.response.FilterList;
import avalon.curve.text.curvetext.filtermodule.task.ApplyFiltersTask;
import avalon.curve.text.curvetext.filtermodule.task.ClearCacheTask;
import avalon.curve.text.curvetext.filtermodule.task.LoadFiltersTask;
import avalon.curve.text.curvetext.filtermodule.util.BitmapUtils;
import avalon.curve.text.curvetext.sticker.StickerCategory;
import avalon.curve.text.curvetext.util.AppUtils;
import avalon.curve.text.curvetext.util.Constants;
import avalon.curve.text.curvetext.view.other.pathtext.PathCallback;
import avalon.curve.text.curvetext.view.other.pathtext.PathDrawView;
import avalon.curve.text.curvetext.view.other.pathtext.TextPathView;
import avalon.curve.text.curvetext.view.other.sticker.StickerView;

import avalon.view.holocolorpicker.ColorPicker;
import avalon.view.holocolorpicker.OpacityBar;
import avalon.view.holocolorpicker.SVBar;
import avalon.view.holocolorpicker.SaturationBar;
import avalon.view.holocolorpicker.ValueBar;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageBoxBlurFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * Acts as its own listener for text-input touches, the four adjustment seek bars, the erase
 * dialog's choices, typed-text changes and path-drawing callbacks, so all of these callbacks share
 * the state fields below.
 */
@SuppressLint("NewApi")
public class CurveHomeActivity extends AppCompatActivity implements View.OnTouchListener,
        SeekBar.OnSeekBarChangeListener, OnEraseListener, TextWatcher, PathCallback {
    /**
     * Text Tab
     */
    protected EditText textInput;
    protected ListView fontList;
    protected ListView glowList;
    protected ColorPicker textColorPicker;
    protected SeekBar sizeSeekBar;
    protected TextView sizeText;
    protected FontListAdapter fontAdapter;
    protected GlowListAdapter glowAdapter;
    protected RecyclerView stickerCategoriesView;
    protected RelativeLayout filterLayer;
    /**
     * Layer Base
     */
    protected RelativeLayout gestureLayer;
    protected RelativeLayout shapeLayer;
    protected RelativeLayout stickerTabBase;
    protected RelativeLayout exportLayout;
    protected RelativeLayout stickerLayer;
    protected RelativeLayout adjustTabBase;
    protected RelativeLayout editChangeBase;
    protected RelativeLayout editChangeLayout;
    protected RelativeLayout envelopView;
    /**
     * Menu
     */
    protected View showHideOption;
    protected View filterLayout;
    protected View textLayout;
    protected View shapeLayout;
    protected View adjustImageLayout;
    protected View stickerLayout;
    /**
     * Others
     */
    protected ImageView exportImage;
    protected ImageView baseImage;
    protected StickerCategoryAdapter stickerCategoryAdapter;
    /**
     * Draw Base
     */
    protected boolean showOptions = true;
    protected boolean textEdited = false;
    /**
     * True while a sticker view has been added to the sticker layer at stickerIndex but not yet
     * committed; removeStickerIfPending removes exactly that child.
     */
    protected boolean stickerPending = false;
    /**
     * Set while a gesture text, shape or sticker is mid-edit; while true, the done button refuses
     * to save from tabs 0 to 2 and shows a toast instead.
     */
    protected boolean eventPending = false;
    /**
     * Colors
     */
    protected int textColor = Color.parseColor("#CE5F5C");
    protected int stickerColor = Color.WHITE;
    /**
     * Text Typeface Option
     */
    protected float textSize = 50;
    protected String fontName = "STREETSCRIPTREDUX";
    /**
     * Active bottom tab: 0 edit (gesture), 1 shape, 2 sticker, 3 filter or adjust. Filter and
     * adjust both use 3, so adjustTabHeight gives them the same panel heights.
     */
    protected int currentTabOption = 0;
    /**
     * Child position in the sticker layer of the pending or next sticker; it grows by one per
     * committed sticker and returns to 0 when stickers are cleared.
     */
    protected int stickerIndex = 0;
    protected ColorPicker stickerColorPicker;
    /**
     * False while the gesture view at gestureIndex is unfinished; removeGestureView deletes a view
     * only when this is false.
     */
    private boolean gestureDone = true;
    /**
     * Same role as gestureDone, for the shape at shapeIndex.
     */
    boolean shapeDone = true;
    private boolean adjustTabOpen = false;
    private boolean editTabOpen = false;
    private boolean filterTabOpen = false;
    boolean shapeTabOpen = false;
    private boolean stickerTabOpen = false;
    /**
     * True while finishing a path may open the text editor; onPathFinished sets it false after
     * opening the editor once, and done, close and removeGestureView set it back to true.
     */
    private boolean gestureReady = true;
    boolean viewEditing = true;
    int glowAlpha;
    View currentTab;
    /**
     * Child position in the gesture layer of the gesture view being edited; committed gesture
     * views sit below it.
     */
    private int gestureIndex = 0;
    int shapeIndex = 0;
    /**
     * Which layer is in front, set only by bringLayerToFront: 0 for sticker or filter, 1 for
     * gesture, 2 for shape. The close, done and tab handlers branch on it.
     */
    private int currentLayer = 0;
    private boolean filterApplied = false;
    /**
     * Animations
     */
    private Animation hideAnimation;
    private Animation showAnimation;
    private Animation slideAnimation;
    // Filter
    private RecyclerView filterRecyclerView;
    private SeekBar blurSeekBar;
    private SeekBar contrastSeekBar;
    private SeekBar exposureSeekBar;
    private SeekBar sharpnessSeekBar;
    private float blurValue;
    private float contrastValue;
    private float exposureValue;
    private float sharpnessValue;
    /**
     * Most recently added gesture or shape view; onTextChanged writes typed text into it while
     * that view is unfinished.
     */
    View currentView;
    private FilterAdapter filterAdapter;
    private GPUImageBoxBlurFilter blurFilter;
    private GPUImageContrastFilter contrastFilter;
    private GPUImageExposureFilter exposureFilter;
    private GPUImageSharpenFilter sharpenFilter;
    /**
     * These four heights are cached by initDimensions and later passed to setEditLayerHeight,
     * which reads them as dp values.
     */
    private int editBaseHeight;
    private int filterBaseHeight;
    private int filterBaseSmallHeight;
    private int editBaseSmallHeight;
    // Photo
    private LinkedHashMap<String, GPUImageFilter> appliedFilters;
    /**
     * Filter descriptions parsed from the raw JSON resource; onFilterSelected updates the selected
     * flag of each entry.
     */
    private List<Filter> filters;
    /**
     * Shows the photo with the applied filters and performs the final save.
     */
    GPUImageView gpuImageView;
    private FrameLayout eraseLayout;
    ProgressDialog progressDialog;
    Uri tempImageUri;
    Uri savedImageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before bindViews, since every findViewById there depends on
        // it.
        setContentView(R.layout.curveactivity_home);
        bindViews();
        AdManager.initInterstitial(this);
    }

    /**
     * Here we init all our views with their values, add listeners and inits
     * any kind of other work that has to be done for such reason
     */
    protected void bindViews() {
        /* layout base*/
        editChangeLayout = (RelativeLayout) findViewById(R.id.rl_edit_change);
        editChangeBase = (RelativeLayout) findViewById(R.id.rl_edit_change_base);
        envelopView = (RelativeLayout) findViewById(R.id.relEnvelopView);
        exportLayout = (RelativeLayout) findViewById(R.id.rl_export);
        adjustTabBase = (RelativeLayout) findViewById(R.id.rl_adjust_home_tab_base);
        stickerTabBase = (RelativeLayout) findViewById(R.id.rl_sticker_home_tab_base);
        stickerLayer = (RelativeLayout) findViewById(R.id.rl_sticker);
        stickerCategoriesView = (RecyclerView) findViewById(R.id.rvCategoriesSticker);
        filterLayer = (RelativeLayout) findViewById(R.id.rl_filter);
        eraseLayout = (FrameLayout) findViewById(R.id.fl_erase);
        textInput = (EditText) findViewById(R.id.edt_base);
        textInput.addTextChangedListener(this); // listen text change
        textInput.setOnTouchListener(this); // listen touch change.
        /* layout*/
        textLayout = findViewById(R.id.layout_adjust_home); //text home
        shapeLayout = findViewById(R.id.layout_shape_home);
        stickerLayout = findViewById(R.id.layout_sticker_home);
        filterLayout = findViewById(R.id.layout_filter_home);
        adjustImageLayout = findViewById(R.id.layout_adjust_image_home); // adjust image.
        baseImage = (ImageView) findViewById(R.id.imv_base_home);
        exportImage = (ImageView) findViewById(R.id.imv_export);
        /* option*/
        showHideOption = findViewById(R.id.vi_show_hide_option);
        /* Text Tab*/
        fontList = (ListView) findViewById(R.id.lv_font);
        glowList = (ListView) findViewById(R.id.lv_glow);

        /*Filters Adjust*/
        contrastSeekBar = (SeekBar) findViewById(R.id.sb_contrast);
        exposureSeekBar = (SeekBar) findViewById(R.id.sb_exposure);
        sharpnessSeekBar = (SeekBar) findViewById(R.id.sb_sharpness);
        blurSeekBar = (SeekBar) findViewById(R.id.sb_blur);
        contrastSeekBar.setOnSeekBarChangeListener(this);
        exposureSeekBar.setOnSeekBarChangeListener(this);
        sharpnessSeekBar.setOnSeekBarChangeListener(this);
        blurSeekBar.setOnSeekBarChangeListener(this);
        // initViews has to run before the gesture steps below: it binds gestureLayer through
        // initLayers and builds the font and glow adapters that addGestureText dereferences
        // through resetControls.
        initViews();
        loadAnimations();
        // Heights must be cached before any tab handler resizes the panel, since
        // setEditLayerHeight uses them directly.
        initDimensions();
        new LoadStickersTask(this, this).execute();
        // The screen opens on the gesture layer (currentLayer 1) with one unfinished gesture view
        // at index 0 and the text panel visible; the prompt text replaces the empty typed text on
        // that first view.
        bringLayerToFront(gestureLayer);
        gestureDone = false;
        editTabOpen = true;
        switchLayer(editChangeLayout, textLayout);
        addGestureText(gestureIndex);
        getGestureItem(gestureIndex).setStartDraw(true);
        getGestureItem(gestureIndex).resetPath();
        getGestureItem(gestureIndex).setTextDraw("Draw a line with your finger");
    }

    /**
     * init common view to defaults
     */
    protected void initViews() {
        baseImage.setImageBitmap(AppUtils.baseBitmap);
        setupImageLayout();
        initLayers();
        setupTabListener();
        // Starts on the font page, the same page resetControls returns to for every new text view.
        switchLayer(adjustTabBase, fontList);
        selectAdjustTopTab(findViewById(R.id.fl_adjust_home_font));
        showStickerTab(true);
        selectStickerTopTab(findViewById(R.id.fl_sticker_home_tab));
        // switchLayer above made the edit panel visible as a side effect, so it is hidden again
        // until a tab or bindViews opens it.
        if (editChangeBase != null) {
            setVisible(false, editChangeBase);
        }
        selectBottomTab(findViewById((R.id.fl_edit_home)));
        setupControls();
        // clearStickers only acts and resets stickerIndex when the sticker layer already has
        // children.
        clearStickers();
        textEdited = false;
        setupFilters();
        loadImage((Uri) null);
    }

    /**
     * load all animations (from res/anim) nedded in this activity
     */
    protected void loadAnimations() {
        slideAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.slide_show_buttom);
        showAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.slide_show_trash);
        hideAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.slide_hide_trash);
    }

    /**
     * init some dimensions that can be used in the activity as needed
     */
    protected void initDimensions() {
        // Each height is computed only while it is still zero or negative, so repeated calls keep
        // the first values. getDimension returns pixels, which go through
        // AppUtils.convertDimension; the result is then treated as a dp count by
        // setEditLayerHeight.
        editBaseHeight = editBaseHeight > 0 ? editBaseHeight : AppUtils.convertDimension(this,
                getResources().getDimension(R.dimen.activity_home_edit_change_base));
        editBaseSmallHeight = editBaseSmallHeight > 0 ? editBaseSmallHeight : AppUtils.convertDimension(this,
                getResources().getDimension(R.dimen.activity_home_edit_change_base_small));
        filterBaseHeight = filterBaseHeight > 0 ? filterBaseHeight : AppUtils.convertDimension(this,
                getResources().getDimension(R.dimen.activity_home_edit_change_base_filter));
        filterBaseSmallHeight = filterBaseSmallHeight > 0 ? filterBaseSmallHeight : AppUtils.convertDimension(this,
                getResources().getDimension(R.dimen.activity_home_edit_change_base_filter_small));
    }

    /**
     * setup the controls for each tab
     */
    protected void setupControls() {
        setupFontList();
        setupGlowList();
        setupTextColorPicker();
        setupSizeSeekBar();
        setupShapeGrid();
        setupStickerColorPicker();
    }

    protected void setupFontList() {
        fontAdapter = new FontListAdapter(this, Constants.FONT_ITEMS);
        if (fontList != null && !fontAdapter.isEmpty()) {
            fontList.setAdapter(fontAdapter);
        }
        if (fontList != null) {
            // Item 1 is checked by default, the same item resetControls checks again for each new
            // text view.
            fontList.setItemChecked(1, true);
        }
        // listener on items click
        fontList.setOnItemClickListener(new FontItemClickListener(this));
    }

    protected void setupGlowList() {
        glowAdapter = new GlowListAdapter(this, Constants.GLOW_ITEMS);
        if (glowList != null && !glowAdapter.isEmpty()) {
            glowList.setAdapter(glowAdapter);
        }
        if (glowList != null) {
            // Glow item 0 is the default, matching the reset in resetControls.
            glowList.setItemChecked(0, true);
        }
        glowList.setOnItemClickListener(new ColorItemClickListener(this));
    }

    protected void setupTextColorPicker() {
        textColorPicker = (ColorPicker) findViewById(R.id.picker);
        OpacityBar opacityBar = (OpacityBar) findViewById(R.id.opacitybar);
        SaturationBar saturationBar = (SaturationBar) findViewById(R.id.saturationbar);
        ValueBar valueBar = (ValueBar) findViewById(R.id.valuebar);
        textColorPicker.addSVBar((SVBar) findViewById(R.id.svbar));
        textColorPicker.addOpacityBar(opacityBar);
        textColorPicker.addSaturationBar(saturationBar);
        textColorPicker.addValueBar(valueBar);
        // Starts from the default text color, the same value resetControls restores.
        textColorPicker.setColor(textColor);
        textColorPicker.setOnColorChangedListener(new ColorChangeListener(this));
    }

    protected void setupSizeSeekBar() {
        sizeText = (TextView) findViewById(R.id.tv_size);
        sizeSeekBar = (SeekBar) findViewById(R.id.sb_size);
        // Progress and label both start from textSize (50), matching the size of 50 that
        // resetControls sets.
        sizeSeekBar.setProgress((int) textSize);
        sizeText.setText("" + (int) textSize);
        sizeSeekBar.setOnSeekBarChangeListener(new SeekListener(this));
    }

    protected void setupStickerColorPicker() {
        stickerColorPicker = (ColorPicker) findViewById(R.id.picker_sticker);
        OpacityBar opacityBar = (OpacityBar) findViewById(R.id.opacitybar_sticker);
        SaturationBar saturationBar = (SaturationBar) findViewById(R.id.saturationbar_sticker);
        ValueBar valueBar = (ValueBar) findViewById(R.id.valuebar_sticker);
        stickerColorPicker.addSVBar((SVBar) findViewById(R.id.svbar_sticker));
        stickerColorPicker.addOpacityBar(opacityBar);
        stickerColorPicker.addSaturationBar(saturationBar);
        stickerColorPicker.addValueBar(valueBar);
        // Sticker colors start at white; resetStickerColor returns the picker to white after a
        // pending sticker is dropped.
        stickerColorPicker.setColor(Color.WHITE);
        stickerColorPicker.setOnColorChangedListener(new HoloColorChangeListener(this));
    }

    protected void setupShapeGrid() {
        GridView gv = (GridView) findViewById(R.id.gv_shape);
        gv.setAdapter(new ShapeGridAdapter(this, Constants.SHAPE_ITEMS));
        gv.setOnItemClickListener(new TextApplyClickListener(this));
    }

    protected void setupImageLayout() {
        // A pre-draw listener runs after layout and before drawing, when the image view's measured
        // size is already known.
        baseImage.getViewTreeObserver().addOnPreDrawListener(new LayoutPreDrawListener(this));
    }

    @Override
    public void onBackPressed() {
        // The result and transition are set before super.onBackPressed finishes the activity; the
        // interstitial call comes after that.
        setResult(RESULT_CANCELED);
        overridePendingTransition(R.anim.slide_in_back,
                R.anim.slide_out_back);
        super.onBackPressed();
        AdManager.showInterstitial();
    }

    // Show / hide option button
    protected void setupTabListener() {
        showHideOption.setOnClickListener(new ShowHideOptionClickListener(this));
    }

    // Using to select bottom bar while click
    protected void selectBottomTab(View v) {
        // Every child of the bottom bar is deselected first so at most one tab shows as selected;
        // with a null view all of them stay deselected. The two top-tab methods below follow the
        // same clear-then-select pattern.
        LinearLayout ll = (LinearLayout) findViewById(R.id.ll_bottom_home);
        for (int i = 0; i < ll.getChildCount(); i++) {
            View view = ll.getChildAt(i);
            view.setSelected(false);
        }
        if (v != null) {
            v.setSelected(true);
        }
    }

    protected void selectAdjustTopTab(View v) {
        LinearLayout ll = (LinearLayout) findViewById(R.id.ll_top_adjust);
        for (int i = 0; i < ll.getChildCount(); i++) {
            View view = ll.getChildAt(i);
            view.setSelected(false);
        }
        if (v != null) {
            v.setSelected(true);
        }
    }

    protected void selectStickerTopTab(View v) {
        LinearLayout ll = (LinearLayout) findViewById(R.id.ll_top_sticker);
        for (int i = 0; i < ll.getChildCount(); i++) {
            View view = ll.getChildAt(i);
            view.setSelected(false);
        }
        if (v != null) {
            v.setSelected(true);
        }
    }

    // Toggles the edit panel between its full and its small height for the given tab option
    protected void adjustTabHeight(int tabOption) {
        switch (tabOption) {
            case 0:
                // The current height is read back through getEditLayerHeight, so tapping the
                // active tab again flips the panel. For example, on tab 0 a panel reading
                // editBaseHeight shrinks to editBaseSmallHeight, and any other height restores
                // editBaseHeight.
                if (getEditLayerHeight() == editBaseHeight) {
                    setEditLayerHeight(editBaseSmallHeight);
                } else {
                    setEditLayerHeight(editBaseHeight);
                }
                break;
            case 1:
                if (getEditLayerHeight() == editBaseHeight) {
                    setEditLayerHeight(filterBaseSmallHeight);
                } else {
                    setEditLayerHeight(editBaseHeight);
                }
                break;
            case 2:
                if (getEditLayerHeight() == editBaseHeight) {
                    setEditLayerHeight(editBaseSmallHeight);
                } else {
                    setEditLayerHeight(editBaseHeight);
                }
                break;
            case 3:
                // Option 3 flips between the two filter heights and is reached from both the
                // filter and the adjust tab.
                if (getEditLayerHeight() == filterBaseHeight) {
                    setEditLayerHeight(filterBaseSmallHeight);
                } else {
                    setEditLayerHeight(filterBaseHeight);
                }
                break;
        }
    }

    protected void setEditLayerHeight(int dp) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) editChangeBase
                .getLayoutParams();
        // The dp count is turned into pixels with the screen density, so 200 at density 2.0 gives
        // 400 px. The slide animation replays on every call, including calls from tab switches.
        lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
        editChangeBase.setLayoutParams(lp);
        editChangeBase.invalidate();
        editChangeBase.startAnimation(slideAnimation);
    }

    protected int getEditLayerHeight() {
        // Converts the measured pixel height through AppUtils.convertDimension so adjustTabHeight
        // can compare it with the cached heights; before the first layout pass getHeight returns
        // 0, which matches none of them.
        return AppUtils.convertDimension(this, editChangeBase.getHeight());
    }

    protected void setViewSize(View view, float size) {
        if (view != null) {
            // Only path-drawn and shape text views take a size; any other view, or null, is
            // ignored. The font, color and alpha helpers below dispatch the same way.
            if (view instanceof PathDrawView) {
                ((PathDrawView) view).setTextSize(size);
            } else if (view instanceof TextPathView) {
                ((TextPathView) view).setTextSize(size);
            }
        }
    }

    protected void setViewFont(View view, Typeface tf) {
        if (view != null) {
            if (view instanceof PathDrawView) {
                ((PathDrawView) view).setTypeface(tf);
            } else if (view instanceof TextPathView) {
                ((TextPathView) view).setTypeface(tf);
            }
        }
    }

    protected void setViewColor(View view, int color) {
        if (view != null) {
            if (view instanceof PathDrawView) {
                ((PathDrawView) view).setColor(color);
            } else if (view instanceof TextPathView) {
                ((TextPathView) view).setColor(color);
            }
        }
    }

    protected void setViewAlpha(View view, int alpha) {
        if (view != null) {
            if (view instanceof PathDrawView) {
                ((PathDrawView) view).applyAlpha(alpha);
            } else if (view instanceof TextPathView) {
                ((TextPathView) view).applyAlpha(alpha);
            }
        }
    }

    /**
     * Shows the edit panel and makes only the given child of the parent visible.
     *
     * @param parent
     * @param child
     */
    protected void switchLayer(RelativeLayout parent, View child) {
        // Opening any page also shows the edit panel, so a caller that wants the panel hidden must
        // hide it after switching, as initViews does.
        if (editChangeBase != null) {
            setVisible(true, editChangeBase);
        }
        // All children of parent are hidden first, so at most one page stays visible; a null child
        // leaves the parent with no visible page.
        for (int i = 0; i < parent.getChildCount(); i++) {
            parent.getChildAt(i).setVisibility(View.GONE);
        }
        if (child != null) {
            child.setVisibility(View.VISIBLE);
        }
    }

    public void onClickAdjustHomeTab(View v) {
        switch (v.getId()) {
            case R.id.fl_adjust_home_tab_close:
                // Closing ends the current event, which lets the done button save again.
                eventPending = false;
                if (currentLayer > 0 && currentLayer == 1) {
                    // removeGestureView leaves gestureDone true in every case, so the branch below
                    // runs and a fresh unfinished gesture view takes the removed one's place at
                    // the same index.
                    removeGestureView();
                    if (gestureDone) {
                        addGestureText(gestureIndex);
                        gestureDone = false;
                        gestureReady = true;
                    }
                    // A count of 1 means the gesture layer holds only that fresh unfinished view,
                    // so with no shapes or stickers there is nothing to erase and the bottom bar
                    // is hidden.
                    if (gestureLayer.getChildCount() == 1
                            && shapeLayer.getChildCount() == 0
                            && stickerLayer.getChildCount() == 0) {
                        setBottomBarVisible(false);
                    } else {
                        setBottomBarVisible(true);
                    }
                } else if (currentLayer > 0 && currentLayer == 2) {
                    // The unfinished shape is removed and nothing replaces it, so the emptiness
                    // check below uses 0 for every layer.
                    shapeTabOpen = false;
                    removeShapeView();
                    if (gestureLayer.getChildCount() == 0
                            && shapeLayer.getChildCount() == 0
                            && stickerLayer.getChildCount() == 0) {
                        setBottomBarVisible(false);
                    } else {
                        setBottomBarVisible(true);
                    }
                }
                if (editChangeBase != null) {
                    setVisible(false, editChangeBase);
                }
                break;
            case R.id.fl_adjust_home_font:
                switchLayer(adjustTabBase, fontList);
                selectAdjustTopTab(findViewById(R.id.fl_adjust_home_font));
                break;
            case R.id.fl_adjust_home_size:
                switchLayer(adjustTabBase, findViewById(R.id.fl_size));
                selectAdjustTopTab(findViewById(R.id.fl_adjust_home_size));
                break;
            case R.id.fl_adjust_home_color:
                switchLayer(adjustTabBase, findViewById(R.id.fl_color));
                selectAdjustTopTab(findViewById(R.id.fl_adjust_home_color));
                break;
            case R.id.fl_adjust_home_glow:
                switchLayer(adjustTabBase, glowList);
                selectAdjustTopTab(findViewById(R.id.fl_adjust_home_glow));
                break;
            case R.id.fl_adjust_home_tab_done:
                eventPending = false;
                if (currentLayer > 0 && currentLayer == 1) {
                    // Committing unlocks the finished view, moves gestureIndex past it and adds a
                    // new unfinished view above it. Example: committed views at 0 and 1 and the
                    // edited one at 2; done makes gestureIndex 3 and inserts the new view at 3.
                    getGestureItem(gestureIndex).setLocked(false);
                    gestureIndex++;
                    gestureDone = true;
                    viewEditing = false;
                    gestureReady = true;
                    addGestureText(gestureIndex);
                    gestureDone = false;
                } else if (currentLayer > 0 && currentLayer == 2) {
                    // A committed shape only advances shapeIndex; no new shape view is added here.
                    getShapeItem(shapeIndex).setLocked(false);
                    shapeIndex++;
                    shapeDone = true;
                    viewEditing = false;
                    shapeTabOpen = false;
                }
                if (editChangeBase != null) {
                    setVisible(false, editChangeBase);
                }
                // The bottom bar is shown after done because the layer now holds committed content
                // to erase.
                setBottomBarVisible(true);
                break;
        }
    }

    protected void setVisible(Boolean isVisible, View myView) {
        // GONE rather than INVISIBLE, so a hidden view also stops taking layout space.
        if (isVisible) {
            myView.setVisibility(View.VISIBLE);
        } else {
            myView.setVisibility(View.GONE);
        }
    }

    protected void setBottomBarVisible(boolean isVisible) {
        if (isVisible) {
            // The erase bar's visibility is checked first so the show or hide animation plays only
            // on a real change, not on repeated calls.
            if (eraseLayout.getVisibility() == View.GONE) {
                eraseLayout.startAnimation(showAnimation);
                eraseLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (eraseLayout.getVisibility() == View.VISIBLE) {
                eraseLayout.startAnimation(hideAnimation);
                eraseLayout.setVisibility(View.GONE);
            }
        }
    }

    public void onClickTabMenu(View v) {
        switch (v.getId()) {
            case R.id.fl_edit_home:
                currentTabOption = 0;
                filterTabOpen = false;
                stickerTabOpen = false;
                shapeTabOpen = false;
                adjustTabOpen = false;
                // Re-tapping the edit tab only toggles the panel height, and only while text
                // editing is under way (gestureReady false).
                if (editTabOpen) {
                    if (!gestureReady) {
                        adjustTabHeight(currentTabOption);
                    }
                } else if (gestureDone) {
                    removeStickerIfPending();
                    if (currentLayer > 0 && currentLayer == 2) {
                        removeShapeView();
                    }
                    bringLayerToFront(gestureLayer);
                    textEdited = false;
                    addGestureText(gestureIndex);
                    gestureDone = false;
                    if (editChangeBase != null) {
                        setVisible(false, editChangeBase);
                    }
                    selectBottomTab(findViewById(R.id.fl_edit_home));
                    editTabOpen = true;
                    setBottomBarVisible(true);
                } else {
                    // If a gesture is still unfinished, the tab only hides the bottom bar.
                    setBottomBarVisible(false);
                }
                break;
            case R.id.fl_shape_home:
                currentTabOption = 1;
                filterTabOpen = false;
                stickerTabOpen = false;
                editTabOpen = false;
                adjustTabOpen = false;
                // Re-tapping the shape tab toggles the panel height. Opening it fresh shows the
                // shape grid at full height, drops a pending sticker and any unfinished gesture,
                // and brings the shape layer forward.
                if (shapeTabOpen) {
                    adjustTabHeight(currentTabOption);
                } else {
                    if (shapeDone) {
                        switchLayer(editChangeLayout, shapeLayout);
                        selectBottomTab(findViewById(R.id.fl_shape_home));
                        setEditLayerHeight(editBaseHeight);
                        removeStickerIfPending();
                        if (currentLayer > 0 && currentLayer == 1) {
                            removeGestureView();
                        }
                        bringLayerToFront(shapeLayer);
                        setBottomBarVisible(true);
                    } else {
                        setBottomBarVisible(false);
                    }
                    // Set even when an unfinished shape kept the tab from opening its page.
                    shapeTabOpen = true;
                }
                break;
            case R.id.fl_sticker_home:
                currentTabOption = 2;
                shapeTabOpen = false;
                filterTabOpen = false;
                editTabOpen = false;
                adjustTabOpen = false;
                if (stickerTabOpen) {
                    adjustTabHeight(currentTabOption);
                } else {
                    // A new StickerView is added at stickerIndex only when none is pending, so
                    // reopening the tab never stacks two pending stickers; the bottom bar stays
                    // hidden until the sticker is committed or closed.
                    if (!stickerPending) {
                        eventPending = true;
                        switchLayer(editChangeLayout, stickerLayout);
                        selectBottomTab(findViewById(R.id.fl_sticker_home));
                        setEditLayerHeight(editBaseHeight);
                        bringLayerToFront(stickerLayer);
                        addStickerView(stickerIndex);
                        stickerPending = true;
                        setBottomBarVisible(false);
                    }
                    // Unfinished gesture and shape views are dropped whether or not a sticker was
                    // added.
                    removeGestureView();
                    removeShapeView();
                    stickerTabOpen = true;
                }
                break;
            case R.id.fl_filter_home:
                currentTabOption = 3;
                shapeTabOpen = false;
                stickerTabOpen = false;
                editTabOpen = false;
                adjustTabOpen = false;
                if (filterTabOpen) {
                    adjustTabHeight(currentTabOption);
                } else {
                    // Filter and adjust both bring the filter layer forward and drop every
                    // unfinished item from the other layers; they differ only in the page shown.
                    switchLayer(editChangeLayout, filterLayout);
                    selectBottomTab(findViewById(R.id.fl_filter_home));
                    setEditLayerHeight(filterBaseHeight);
                    bringLayerToFront(filterLayer);
                    removeStickerIfPending();
                    removeGestureView();
                    removeShapeView();
                    filterTabOpen = true;
                    setBottomBarVisible(false);
                }
                break;
            case R.id.fl_adjust_home:
                // Adjust shares option 3 with the filter tab, so height toggling and the save rule
                // treat them alike.
                currentTabOption = 3;
                shapeTabOpen = false;
                stickerTabOpen = false;
                editTabOpen = false;
                filterTabOpen = false;
                if (adjustTabOpen) {
                    adjustTabHeight(currentTabOption);
                } else {
                    switchLayer(editChangeLayout, adjustImageLayout);
                    selectBottomTab(findViewById(R.id.fl_adjust_home));
                    setEditLayerHeight(filterBaseHeight);
                    bringLayerToFront(filterLayer);
                    removeStickerIfPending();
                    removeGestureView();
                    removeShapeView();
                    adjustTabOpen = true;
                    setBottomBarVisible(false);
                }
                break;
        }
    }

    public void onClickMenuBarHome(View v) {
        switch (v.getId()) {
            case R.id.vi_back_in_home:
                onBackPressed();
                break;
            case R.id.vi_done_in_home:
                // Drawing, shape and sticker tabs refuse to save while an event is pending; the
                // filter and adjust tabs save straight away.
                if (currentTabOption == 0 || currentTabOption == 1 || currentTabOption == 2) {
                    if (eventPending) {
                        Toast.makeText(this, "Please complete the current events", Toast.LENGTH_SHORT).show();
                    } else {
                        saveImage();
                        findViewById(R.id.layout_home).setClickable(true);
                    }
                } else {
                    saveImage();
                    findViewById(R.id.layout_home).setClickable(true);
                }
                break;
        }
    }

    public void onClickStickerHomeTab(View v) {
        switch (v.getId()) {
            case R.id.fl_erase:
                // The dialog reports the chosen layers back through onErase.
                showEraseDialog();
                break;
            case R.id.fl_sticker_home_close:
                eventPending = false;
                stickerTabOpen = false;
                // The uncommitted sticker is dropped before the layers are checked, so it does not
                // count as content for the bottom bar.
                removeStickerIfPending();
                if (editChangeBase != null) {
                    setVisible(false, editChangeBase);
                }
                if (gestureLayer.getChildCount() == 0
                        && shapeLayer.getChildCount() == 0
                        && stickerLayer.getChildCount() == 0) {
                    setBottomBarVisible(false);
                } else {
                    setBottomBarVisible(true);
                }
                break;
            case R.id.fl_sticker_home_tab:
                switchLayer(stickerTabBase, findViewById(R.id.rl_categories_sticker));
                selectStickerTopTab(findViewById(R.id.fl_sticker_home_tab));
                break;
            case R.id.fl_sticker_home_color:
                switchLayer(stickerTabBase, findViewById(R.id.fl_sticker));
                selectStickerTopTab(findViewById(R.id.fl_sticker_home_color));
                break;
            case R.id.fl_sticker_home_done:
                eventPending = false;
                stickerTabOpen = false;
                stickerPending = false;
                // Commits the sticker at stickerIndex and moves the index past it. Example:
                // stickers committed at 0 and 1 and the pending one at 2; done makes stickerIndex
                // 3, so the next sticker is inserted above.
                getStickerItem(stickerIndex).setLocked(true);
                getStickerItem(stickerIndex).apply();
                if (editChangeBase != null) {
                    setVisible(false, editChangeBase);
                }
                stickerIndex++;
                setBottomBarVisible(true);
                break;
        }
    }

    protected void removeStickerIfPending() {
        // The pending sticker is the child at stickerIndex because addStickerView inserted it
        // there. The flag is cleared in both branches, so a second call removes nothing.
        if (stickerPending && stickerIndex > -1) {
            stickerLayer.removeViewAt(stickerIndex);
            stickerPending = false;
            resetStickerColor();
        }
        stickerPending = false;
    }

    protected void resetStickerColor() {
        // The sticker panel goes back to its category list and the picker back to white, so the
        // next sticker starts from defaults.
        showStickerTab(true);
        selectStickerTopTab(findViewById(R.id.fl_sticker_home_tab));
        // reset color
        if (stickerColorPicker != null) {
            stickerColorPicker.setColor(Color.WHITE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void loadImage(Uri file) {
        new ClearCacheTask(this, this, file).execute();
    }

    public void applyFilterEffect(final String name, final GPUImageFilter filter) {
        // The call sites pass the names filter, contrast, sharpen, exposure and blur, each
        // together with the shared appliedFilters map.
        new ApplyFiltersTask(this, this, name, filter, null, appliedFilters).execute();
    }

    public void loadFilters() {
        new LoadFiltersTask(this, this, null, filters).execute();
    }

    public void setFilterList(final List<Filter> filterList) {
        // A new adapter is built on each call, replacing the previous list in the strip.
        filterAdapter = new FilterAdapter(this, filterList);
        filterRecyclerView.setAdapter(filterAdapter);
    }

    public void showPreview(final Bitmap bm) {
        // The ratio is taken from the full-size bitmap before any downscaling, so 4000x3000 gives
        // about 1.333 and the view keeps the original proportions.
        final float aspectRatio = (float) bm.getWidth() / bm.getHeight();
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // JPEG at quality 100 gives the byte array from which BitmapUtils.decodeSampledBitmap
        // builds the smaller copy.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        final byte[] byteArray = bytes.toByteArray();
        final Bitmap previewBitmap;
        final int outWidth = 1080;
        // scale down bitmaps wider than 1080
        if (bm.getWidth() > outWidth) {
            // The encoded bytes are used only on this path, with 1920 and 1080 passed to
            // BitmapUtils as given; bitmaps 1080 px wide or less are shown as they are.
            previewBitmap = BitmapUtils.decodeSampledBitmap(byteArray, 1920, 1080);
        } else {
            previewBitmap = bm;
        }
        gpuImageView.setRatio(aspectRatio);
        gpuImageView.setImage(previewBitmap);
        gpuImageView.setVisibility(View.VISIBLE);
    }

    protected void setupFilters() {
        appliedFilters = new LinkedHashMap<String, GPUImageFilter>();
        // The filter list comes from the raw JSON resource, parsed by Gson into FilterList.
        filters = new Gson().fromJson(new InputStreamReader(getResources().openRawResource(R.raw.data)),
                FilterList.class).getFilters();
        gpuImageView = (GPUImageView) findViewById(R.id.imgv_gpuimageview);
        // Stays hidden until showPreview sets an image and makes it visible.
        gpuImageView.setVisibility(View.GONE);
        filterRecyclerView = (RecyclerView) findViewById(R.id.rcv_filter);
        filterRecyclerView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Filters are shown as a horizontal strip.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        filterRecyclerView.setLayoutManager(layoutManager);
        loadFilters();
        // setup values
        contrastFilter = new GPUImageContrastFilter(contrastValue * 1.6f / 100.0f + 0.2f);
        contrastValue = 50.0f;
        sharpenFilter = new GPUImageSharpenFilter(sharpnessValue * 4.0f / 100.0f - 2.0f);
        sharpnessValue = 50.0f;
        exposureFilter = new GPUImageExposureFilter(exposureValue / 100.0f - 0.5f);
        exposureValue = 50.0f;
        blurFilter = new GPUImageBoxBlurFilter(blurValue / 100.0f);
        blurValue = 0;
        // setProgress does not trigger onStopTrackingTouch, so these start positions apply no
        // filter. Progress 50 maps to neutral values for contrast (1.0), sharpness (0.0) and
        // exposure (0.0), and blur starts at 0.
        contrastSeekBar.setProgress((int) contrastValue);
        sharpnessSeekBar.setProgress((int) sharpnessValue);
        exposureSeekBar.setProgress((int) exposureValue);
        blurSeekBar.setProgress((int) blurValue);
    }

    public void onFilterSelected(final Filter filter) {
        // Marks the chosen entry and clears the others, then refreshes the strip so the highlight
        // follows the tap.
        for (int i = 0; i < filters.size(); ++i) {
            final Filter fl = filters.get(i);
            if (fl.getName() == filter.getName()) {
                fl.setSelected(true);
            } else {
                fl.setSelected(false);
            }
        }
        filterAdapter.refresh();
        final GPUImageToneCurveFilter curveMask = new GPUImageToneCurveFilter();
        try {
            // The curve is read from assets/filters/<name>.acv and applied under the name filter.
            // If that asset cannot be opened, the IOException is only printed and no filter is
            // applied, although the selection flags have already changed.
            curveMask.setFromCurveFileInputStream(getAssets().open("filters/" + filter.getName() + ".acv"));
            applyFilterEffect("filter", curveMask);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Sticker view
    protected StickerView addStickerView(int index) {
        final StickerView sticker = new StickerView(this);
        sticker.setLocked(false);
        // Inserting at index with full-size params shifts any later children up by one; the
        // sticker starts unlocked.
        stickerLayer.addView(sticker, index, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        return sticker;
    }

    protected StickerView getStickerItem(int index) {
        // -1 yields null; any other index returns the child at that position, and
        // ViewGroup.getChildAt returns null when the index is out of range.
        return (index != -1) ? (StickerView) stickerLayer.getChildAt(index) : null;
    }

    /**
     * @param isSelected
     */
    protected void showStickerTab(boolean isSelected) {
        // true shows the category list, false shows the sticker grid of the chosen category.
        if (isSelected) {
            switchLayer(stickerTabBase, findViewById(R.id.rl_categories_sticker));
        } else {
            switchLayer(stickerTabBase, findViewById(R.id.gv_sticker));
        }
    }

    /**
     * @param position
     */
    protected void loadCategoryItems(int position) {
        // Positions 0 to 2 map to the FREE, QUOTES and FONTS categories. Other positions leave the
        // grid unchanged.
        switch (position) {
            case 0:
                showStickerCategory(StickerCategory.FREE.getValue());
                showStickerTab(false);
                break;
            case 1:
                showStickerCategory(StickerCategory.QUOTES.getValue());
                showStickerTab(false);
                break;
            case 2:
                showStickerCategory(StickerCategory.FONTS.getValue());
                showStickerTab(false);
                break;
            default:
                break;
        }
    }

    /**
     * @param bitmap
     */
    protected void setStickerBitmap(Bitmap bitmap) {
        tintBitmap(bitmap, Color.RED);
        // The bitmap goes to the sticker at stickerIndex, so a sticker view must already have been
        // added there by the sticker tab.
        getStickerItem(stickerIndex).setBitmap(bitmap);
    }

    protected void tintBitmap(Bitmap src, int color) {
        int width = src.getWidth();
        int height = src.getHeight();
        // init bmp
        Bitmap bmp = Bitmap.createBitmap(src, 0, 0, width - 1, height - 1).copy(Bitmap.Config.ARGB_8888, true);
        Canvas cvs = new Canvas(bmp);
        Paint pnt = new Paint();
        pnt.setColorFilter(new LightingColorFilter(color, 1));
        cvs.drawBitmap(bmp, 0, 0, pnt);
    }

    protected void showStickerCategory(String category) {
        GridView gv = (GridView) findViewById(R.id.gv_sticker);
        // The same path list backs both the adapter and the click listener, so a tapped position
        // maps to the sticker shown at that spot.
        ArrayList<String> stickerPaths = AppUtils.getStickerPaths(this, category);
        gv.setAdapter(new StickerGridAdapter(this, category, stickerPaths));
        gv.setOnItemClickListener(new StickerItemClickListener(this, category, stickerPaths));
    }

    //
    // Eraser.
    //
    protected void showEraseDialog() {
        EraseChoiceDialog eraseChoiceDialog = new EraseChoiceDialog();
        eraseChoiceDialog.show(getFragmentManager(), "erase");
    }

    @Override
    public void onErase(ArrayList eraseOptions) {

        // Options are matched with equals against boxed ints: 0 clears gestures, 1 shapes, 2
        // stickers. Other values are skipped, and an empty list changes nothing.
        if (eraseOptions.size() > 0) {
            for (int i = 0; i < eraseOptions.size(); i++) {
                if (eraseOptions.get(i).equals(0)) {
                    clearGestures();
                } else if (eraseOptions.get(i).equals(1)) {
                    clearShapes();
                } else if (eraseOptions.get(i).equals(2)) {
                    clearStickers();
                }
            }
            // update Bottom Bar
            if (currentTabOption == 0) {
                if (gestureLayer.getChildCount() == 1
                        && shapeLayer.getChildCount() == 0
                        && stickerLayer.getChildCount() == 0) {
                    setBottomBarVisible(false);
                }
            } else {
                if (gestureLayer.getChildCount() == 0
                        && shapeLayer.getChildCount() == 0
                        && stickerLayer.getChildCount() == 0) {
                    setBottomBarVisible(false);
                }
            }
            Log.d("ddt ", "mCurretTabOption: " + currentTabOption);
            Log.d("ddt ", "count gesture: " + gestureLayer.getChildCount());
            Log.d("ddt ", "count shape: " + shapeLayer.getChildCount());
            Log.d("ddt ", "count sticker: " + stickerLayer.getChildCount());
        }
    }

    //
    // Save
    //
    protected void saveImage() {
        if (gpuImageView != null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("please wait...");
            // The dialog cannot be dismissed by back or an outside touch, which blocks input while
            // the save runs.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            String path = getResources().getString(R.string.app_name);
            String fileName = "Temp/" + getResources().getString(R.string.app_name);
            // GPUImageView.saveToPictures writes the filtered image into a folder named after the
            // app, using the file name Temp/<app name>, and reports completion to
            // PictureSavedListener.
            gpuImageView.saveToPictures(path,
                    fileName, new PictureSavedListener(this));
        }
    }

    @Override
    protected void onDestroy() {
        // A remembered saved file is cleared before super.onDestroy runs.
        if (AppUtils.getSavedFile(this) != null) {
            AppUtils.clearSavedFile(this);
        }
        super.onDestroy();
    }

    protected void deleteTempFile(Uri fileUri) {
        if (fileUri != null) {
            // The Uri is turned into a file path by AppUtils.getPath; only a successful delete is
            // logged, and a failed one passes silently.
            if (new File(AppUtils.getPath(CurveHomeActivity.this, fileUri)).delete()) {
                Log.d("ddt", " in: delete file temp done");
            }
        }
    }

    /**
     * @param uri
     */
    protected void openShareScreen(Uri uri) {
        Intent intent = new Intent(this, CurveShareActivity.class);
        // The Uri travels as a string under the extra key "image share". finish closes the editor
        // so back from the share screen does not return here, and the transition is set right
        // after it.
        intent.putExtra("image share", uri.toString());
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        AdManager.showInterstitial();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets the EditText still handle the touch itself, so focus, cursor and
        // keyboard work once focusability is switched on.
        if (v == textInput) {
            v.setFocusable(true);
            v.setFocusableInTouchMode(true);
        }
        return false;
    }

    protected void initLayers() {
        // Only the gesture and shape layers are bound here; the sticker and filter layers are
        // bound in bindViews.
        gestureLayer = (RelativeLayout) findViewById(R.id.rl_draw_gesture);
        shapeLayer = (RelativeLayout) findViewById(R.id.rl_draw_shape);
    }

    protected void bringLayerToFront(View v) {
        // Each branch records which layer is in front in currentLayer; any other view, including
        // filterLayer, brings the filter layer forward with currentLayer 0.
        if (v == stickerLayer) {
            stickerLayer.bringToFront();
            currentLayer = 0;
        } else if (v == gestureLayer) {
            gestureLayer.bringToFront();
            currentLayer = 1;
        } else if (v == shapeLayer) {
            shapeLayer.bringToFront();
            currentLayer = 2;
        } else {
            filterLayer.bringToFront();
            currentLayer = 0;
        }
    }

    /**
     * add shape text in the shape layer
     */
    protected void addShapeText(int orderLayer, int shapeCode) {
        if (shapeLayer != null) {
            // Controls go back to their defaults, then a shape text view with the current typed
            // text and the path picked by shapeCode is inserted at orderLayer. It becomes
            // currentView and is marked as being edited so typing updates it.
            resetControls();
            TextPathView view = new TextPathView(this);
            view.setText(textInput.getText().toString());
            view.setLocked(true);
            view.selectPath(shapeCode);
            shapeLayer.addView(view, orderLayer, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            currentView = view;
            viewEditing = true;
        }
    }

    /**
     * add gesture text in the gesture layer
     */
    protected void addGestureText(int orderLayer) {
        if (gestureLayer != null) {
            // Controls go back to their defaults, then a gesture view holding the current typed
            // text is inserted at orderLayer, ready for drawing. It becomes currentView so typing
            // updates it.
            resetControls();
            PathDrawView td = new PathDrawView(this);
            td.setStartDraw(true);
            td.setLocked(true);
            td.setTextDraw(textInput.getText().toString());
            gestureLayer.addView(td, orderLayer, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            currentView = td;
            viewEditing = true;
        }
    }

    protected void removeGestureView() {
        // Only an unfinished gesture is removed. The index stays, so the next view takes its place
        // above the finished ones. Both flags end up true whether or not anything was removed.
        if (!gestureDone && gestureIndex >= 0) {
            View view = gestureLayer.getChildAt(gestureIndex);
            if (view != null) {
                gestureLayer.removeView(view);
                resetControls();
            }
            gestureDone = true;
        }
        gestureDone = true;
        gestureReady = true;
    }

    protected void removeShapeView() {
        // Only an unfinished shape is removed. The index stays, so the next shape takes its place.
        if (!shapeDone && shapeIndex >= 0) {
            View view = shapeLayer.getChildAt(shapeIndex);
            if (view != null) {
                shapeLayer.removeView(view);
                resetControls();
            }
            shapeDone = true;
        }
        shapeDone = true;
    }

    protected void clearGestures() {
        // Acts only when the layer has children. The index returns to 0, and if the gesture layer
        // is in front a fresh gesture view is added so drawing can go on while the panel is
        // hidden.
        if (gestureLayer.getChildCount() > 0) {
            gestureLayer.removeAllViewsInLayout();
            gestureLayer.invalidate();
            gestureIndex = 0;
            if (currentLayer == 1) {
                addGestureText(gestureIndex);
                if (editChangeBase != null) {
                    setVisible(false, editChangeBase);
                }
            }
        }
    }

    protected void clearShapes() {
        // Unlike clearGestures, no replacement view is added; the next shape is inserted at index
        // 0.
        if (shapeLayer.getChildCount() > 0) {
            shapeLayer.removeAllViewsInLayout();
            shapeLayer.invalidate();
            shapeIndex = 0;
        }
    }

    protected void clearStickers() {
        if (stickerLayer.getChildCount() > 0) {
            stickerLayer.removeAllViewsInLayout();
            stickerLayer.invalidate();
            stickerIndex = 0;
        }
    }

    /**
     * Reset Controls.
     */
    protected void resetControls() {
        //reset fontlist
        if (fontList != null) {
            // Restores the same defaults the setup methods use: font item 1, size 50, color
            // #CE5F5C, glow item 0 and the font page. The adapter checks need setupControls to
            // have run first.
            fontList.setItemChecked(1, true);
            fontList.setSelection(1);
        }
        if (!fontAdapter.isEmpty()) {
            fontAdapter.notifyDataSetChanged();
        }
        // reset seekbarfont
        if (sizeText != null && sizeSeekBar != null) {
            sizeText.setText("50");
            sizeSeekBar.setProgress(50);
        }
        // reset color picker.
        if (textColorPicker != null) {
            textColorPicker.setColor(Color.parseColor("#CE5F5C"));
        }
        // reset glowlist
        if (glowList != null) {
            glowList.setItemChecked(0, true);
            glowList.setSelection(0);
        }
        if (!glowAdapter.isEmpty()) {
            glowAdapter.notifyDataSetChanged();
        }
        switchLayer(adjustTabBase, fontList);
        selectAdjustTopTab(findViewById(R.id.fl_adjust_home_font));
    }

    /*On Gesture Finished*/
    @Override
    public void onPathFinished() {
        // The text editor opens at most once per unfinished gesture, gated by gestureReady, and
        // only when text has been typed or the gesture view reports isTextInput.
        if (gestureReady) {
            if ((!textInput.getText().toString().isEmpty()) || getGestureItem(gestureIndex).isTextInput()) {
                startTextEdit();
                setBottomBarVisible(false);
                gestureReady = false;
            }
        }
    }

    protected void startTextEdit() {
        // Marks the event pending so saving waits until the text is committed or closed.
        eventPending = true;
        switchLayer(editChangeLayout, textLayout);
        setEditLayerHeight(editBaseHeight);
    }

    protected PathDrawView getGestureItem(int index) {
        // -1 yields null; any other index casts the child at that position, which is null when out
        // of range.
        return (index != -1) ? (PathDrawView) gestureLayer.getChildAt(index) : null;
    }

    protected TextPathView getShapeItem(int index) {
        return (index != -1) ? (TextPathView) shapeLayer.getChildAt(index) : null;
    }

    //Text Watcher
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Typed text is applied live only to an unfinished current view; committed gesture and
        // shape views keep their text.
        if (currentView != null) {
            if (currentView instanceof PathDrawView) {
                if (!gestureDone) {
                    ( (PathDrawView) currentView ).setTextDraw(text.toString());
                }
            } else if (currentView instanceof TextPathView) {
                if (!shapeDone) {
                    ( (TextPathView) currentView ).setText(text.toString());
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onTextRequested() {
        // With empty input a toast asks for text and the keyboard opens; otherwise the bottom bar
        // is hidden while drawing continues.
        if (textInput.getText().toString().isEmpty()) {
            Toast.makeText(this, "Please input text!", Toast.LENGTH_SHORT).show();
            AppUtils.showKeyboard(textInput, this);
        } else {
            setBottomBarVisible(false);
        }
    }

    // Seekbar Adjust
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Filters change only when a drag ends, since onProgressChanged does nothing; each case
        // maps progress to a filter value and reapplies that filter by name.
        switch (seekBar.getId()) {
            case R.id.sb_contrast:
                contrastValue = contrastSeekBar.getProgress();
                // Contrast: progress 0 gives 0.2, 50 gives 1.0, 100 gives 1.8.
                contrastFilter.setContrast(contrastValue * 1.6f / 100.0f + 0.2f);
                applyFilterEffect("contrast", contrastFilter);
                break;
            case R.id.sb_sharpness:
                sharpnessValue = sharpnessSeekBar.getProgress();
                // Sharpness: progress 0 gives -2.0, 50 gives 0.0, 100 gives 2.0.
                sharpenFilter.setSharpness(sharpnessValue * 4.0f / 100.0f - 2.0f);
                applyFilterEffect("sharpen", sharpenFilter);
                break;
            case R.id.sb_exposure:
                exposureValue = exposureSeekBar.getProgress();
                // Exposure: progress 0 gives -0.5, 50 gives 0.0, 100 gives 0.5.
                exposureFilter.setExposure(exposureValue / 100.0f - 0.5f);
                applyFilterEffect("exposure", exposureFilter);
                break;
            case R.id.sb_blur:
                blurValue = blurSeekBar.getProgress();
                // Blur size is progress divided by 100, so 25 gives 0.25 and 0 gives no blur.
                blurFilter.setBlurSize(blurValue / 100.0f);
                applyFilterEffect("blur", blurFilter);
                break;
        }
    }
}
