/*
 * Shows one poem across five tabs (study video, original, translation, appreciation, test) on a
 * screen navigated by focus. initViews reads the intent extras, picks a grade background and asks
 * the presenter to load the poem. onPoemLoaded hands the data to setupTabs, which builds the tab
 * row and hides tabs that have nothing to show. Focusing a tab runs TitleFocusListener, which
 * calls showTab to swap the visible views and text and then records the tab in currentTab; the
 * study tab instead launches VideoAuthActivity. The play button drives playAudio for the current
 * tab through one MediaPlayer, tracked by isPlay and ended by releasePlayer or onDestroy.
 */
package com.priritro.appstore.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.priritro.appstore.R;
import com.priritro.appstore.presenter.AncientPoemsPresenter;
import com.priritro.appstore.pojo.AncientPoemsOriginalBean;

import java.io.IOException;

/**
 * <p>
 * 描述：【古诗原文】界面
 */
public class AncientPoemsOriginalActivity extends BaseOneActivity implements View.OnClickListener, View.OnFocusChangeListener, AncientPoemsPresenter.PoemDataListener {

    private String gradeItemNote;       //年级菜单标识
    private String listId;               //父列表id
    private String coursePlayVideoId;   //视频id
    private String playVideoListCourse;
    private String gradeName;           //年级名称
    private String courseItemId;        //课程id
    private String startType;           //启动类型
    /**
     * Read from the intent with a default of 0. showTab treats positions 0 to 2 as free, so only
     * the first three courses get the free-video extras.
     */
    private int coursePos = 0;          //当前课程处于第几个位置，前几个课程播放免费视频
    /**
     * Falls back to a fixed id when no grade note arrives. getBackgroundUrl matches it against
     * grade markers to choose the background.
     */
    private String gradeId;             //年级id

    private ImageView bgImage;  //背景图
    private LinearLayout titleLayout;   //标题区域
    private TextView[] tabViews;    //标题栏

    private ImageView describeImage;    //图示
    private ImageView playImage;    //播放 暂停

    private TextView titleText; //标题
    private TextView authorText;    //作者
    private TextView contentText;   //内容

    private ScrollView contentScroll;   //显示区域

    private RelativeLayout testLayout;  //测试区域

    private String[] tabNames = new String[]{"学习", "原文", "译文", "赏析", "测试"};
    private MediaPlayer mediaPlayer;
    /**
     * Set only once the presenter delivers data. showTab and playAudio read it, and they can only
     * be reached after the tabs exist.
     */
    private AncientPoemsOriginalBean.DataBean poemData;
    /**
     * True from the first play request until releasePlayer, onDestroy or a finished track clears
     * it. While it is true, clicks toggle pause and resume on the same player.
     */
    private boolean isPlay = false; //播放状态
    /**
     * Starts at -1 so it matches no tab before any tab takes focus. TitleFocusListener updates it
     * only after showTab runs, which lets releasePlayer compare the new tab with the previous one.
     */
    private int currentTab = -1;    //当前焦点

    @Override
    public Object createPresenter() {
        // initViews casts presenter to AncientPoemsPresenter, so this must return that type.
        return buildPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ancient_poems_original;
    }

    public AncientPoemsPresenter buildPresenter() {
        return new AncientPoemsPresenter(this, this);
    }

    @Override
    public void initViews() {
        // Any extra may be missing; a missing string extra leaves its field null, and coursePos
        // then keeps 0.
        if (getIntent() != null) {
            gradeItemNote = getIntent().getStringExtra("gsc_grade_item_note");
            listId = getIntent().getStringExtra("list_id");
            coursePlayVideoId = getIntent().getStringExtra("course_play_video_id");
            playVideoListCourse = getIntent().getStringExtra("play_video_list_course");
            gradeName = getIntent().getStringExtra("grade_name");
            courseItemId = getIntent().getStringExtra("gsc_course_item_id");
            startType = getIntent().getStringExtra("gsc_original_start_type");
            coursePos = getIntent().getIntExtra("is_gsc_course_pos", 0);
        }
        if (!TextUtils.isEmpty(gradeItemNote)) {
            gradeId = gradeItemNote;
        } else {
            gradeId = "3JD_GSC_G01_HOME_MENU";
        }
        bgImage = (ImageView) findViewById(R.id.iv_ancient_poems_original_bg);
        describeImage = (ImageView) findViewById(R.id.iv_ancient_poems_original_describe_img);
        playImage = (ImageView) findViewById(R.id.iv_ancient_poems_original_play_img);
        titleLayout = (LinearLayout) findViewById(R.id.ll_ancient_poems_original_title_bg);
        titleText = (TextView) findViewById(R.id.tv_ancient_poems_original_title);
        authorText = (TextView) findViewById(R.id.tv_ancient_poems_original_author);
        contentText = (TextView) findViewById(R.id.tv_ancient_poems_original_content);
        contentScroll = (ScrollView) findViewById(R.id.sv_ancient_poems_original_scroll);
        titleText.setTextSize(screenAdapter.getTextSize(R.dimen.w_38));    //标题
        authorText.setTextSize(screenAdapter.getTextSize(R.dimen.w_28));    //作者
        contentText.setTextSize(screenAdapter.getTextSize(R.dimen.w_38));   //内容
        // The background depends only on the grade id, so it is set here, before the poem data
        // arrives.
        loadBackground(bgImage, getBackgroundUrl(gradeId), true);
        // The play button is wired once here, but it only becomes visible when a text tab is
        // shown.
        playImage.setOnFocusChangeListener(this);
        playImage.setOnClickListener(this);
        //初始化测试试卷
        bindTestLayout();
        ((AncientPoemsPresenter) presenter).loadPoemData(courseItemId);
    }

    private void bindTestLayout() {
        testLayout = (RelativeLayout) findViewById(R.id.include_ancient_poems_original_test_layout);
    }

    /**
     * Builds the tabs in tabNames order, so a tab's index in tabViews, its id offset and its
     * showTab case all match. Study, translation and appreciation tabs are hidden when they lack a
     * video id or text; the original and test tabs are always visible.
     */
    private void setupTabs(AncientPoemsOriginalBean.DataBean data) {
        this.poemData = data;
        int tabNumber = tabNames.length;
        tabViews = new TextView[tabNumber];
        // One LayoutParams object is shared by all five tabs, so each tab gets the same fixed
        // width and height.
        LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.w_120), (int) getResources().getDimension(R.dimen.h_60));
        for (int i = 0; i < tabNumber; i++) {
            tabViews[i] = new TextView(this);
            //标题id从1092开始，用于焦点跳转
            tabViews[i].setId(1092 + i);
            // Focus is what selects a tab: its content is shown by TitleFocusListener when it
            // gains focus, and no click handler is set on it.
            tabViews[i].setFocusable(true);
            tabViews[i].setFocusableInTouchMode(true);
            tabViews[i].setClickable(true);
            tabViews[i].setLayoutParams(tabParams);
            tabViews[i].setText(tabNames[i]);
            tabViews[i].setTextSize(screenAdapter.getTextSize(R.dimen.w_26));
            tabViews[i].setGravity(Gravity.CENTER);
            tabViews[i].setTextColor(getResources().getColor(R.color.ancient_poems_original_title_text_color));
            tabViews[i].setOnFocusChangeListener(new TitleFocusListener(i));
            if (i == 0) {   //学习
                // Without a video id the study tab is hidden, since showTab(0) could then only
                // show the no-courses toast.
                if (TextUtils.isEmpty(coursePlayVideoId)) {
                    tabViews[i].setVisibility(View.GONE);
                } else {
                    tabViews[i].setVisibility(View.VISIBLE);
                }
            } else if (i == 1) { //原文
                // Only when started with this type does the original tab request focus here and
                // get its picture, play button and text filled directly from data.
                if (TextUtils.equals(startType, "gsc_original_is_appreciation")) {
                    tabViews[i].requestFocus();
                    loadImage(describeImage, "https://assets.example/upload/pics/ott_v2/gsc/img/original_voice_reading_img.png");
                    playImage.setVisibility(View.VISIBLE);
                    loadImage(playImage, "https://assets.example/upload/pics/ott_v2/gsc/img/original_play_btn.png");
                    //显示标题 作者 内容
                    if (!TextUtils.isEmpty(data.getTitle())) {
                        titleText.setText(data.getTitle());
                    }
                    if (!TextUtils.isEmpty(data.getAuthor())) {
                        authorText.setText(data.getAuthor());
                    }
                    if (!TextUtils.isEmpty(data.getContent())) {
                        contentText.setText(data.getContent());
                    }
                }
            } else if (i == 2) {    //译文
                // Translation and appreciation tabs depend only on their text being non-empty;
                // whether they have audio is checked separately in playAudio.
                if (TextUtils.isEmpty(data.getYiwen())) {
                    tabViews[i].setVisibility(View.GONE);
                } else {
                    tabViews[i].setVisibility(View.VISIBLE);
                }
            } else if (i == 3) {    //赏析
                if (TextUtils.isEmpty(data.getShangxi())) {
                    tabViews[i].setVisibility(View.GONE);
                } else {
                    tabViews[i].setVisibility(View.VISIBLE);
                }
            }
            // Added in index order, so the row shows the tabs in the same order as tabNames.
            titleLayout.addView(tabViews[i]);
        }
    }

    @Override
    public void onClick(View view) {
        // Audio exists only for tabs 1 to 3. On the study or test tab, or while currentTab is
        // still -1, a click does nothing.
        if (view.getId() == R.id.iv_ancient_poems_original_play_img) {  //播放 暂停
            switch (currentTab) {   //原文 译文 赏析
                case 1:     //原文
                    playAudio(1);
                    break;
                case 2:     //译文
                    playAudio(2);
                    break;
                case 3:     //赏析
                    playAudio(3);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Tabs 1–3 map to content, yiwen and shangxi audio. A tab without audio leaves audioUrl as the
     * initial empty string.
     */
    private void playAudio(final int tab) {
        String audioUrl = "";
        switch (tab) {
            case 1:     //原文
                if (!TextUtils.isEmpty(poemData.getContent_audio())) {
                    audioUrl = poemData.getContent_audio();
                }
                break;
            case 2:     //译文
                if (!TextUtils.isEmpty(poemData.getYiwen_audio())) {
                    audioUrl = poemData.getYiwen_audio();
                }
                break;
            case 3:     //赏析
                if (!TextUtils.isEmpty(poemData.getShangxi_audio())) {
                    audioUrl = poemData.getShangxi_audio();
                }
                break;
            default:
                break;
        }
        try {
            // isPlay marks that mediaPlayer exists and was asked to play. A caught IOException
            // leaves it false and frees the player, so the next click builds a fresh one.
            if (!isPlay) {
                // The selected state and the pause image change at once, although sound begins
                // only when preparation completes.
                playImage.setSelected(true);
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(audioUrl);    //设置资源
                // prepareAsync() buffers the audio URL off the UI thread, and start() runs once it
                // is prepared.
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mediaPlayer.start();
                    }
                });
                mediaPlayer.prepareAsync();  //预处理
                isPlay = true;
                loadImage(playImage, "https://assets.example/upload/pics/ott_v2/gsc/img/original_pause_btn.png");
            } else {
                // When a player already exists, the click toggles it: a playing track pauses and
                // the play image returns, while a paused one resumes.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    loadImage(playImage, "https://assets.example/upload/pics/ott_v2/gsc/img/original_play_btn.png");
                } else {
                    mediaPlayer.start();
                    loadImage(playImage, "https://assets.example/upload/pics/ott_v2/gsc/img/original_pause_btn.png");
                }
            }
            // Set after both branches, so the listener is attached whether this click created the
            // player or only toggled it. Each click replaces the previous listener.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // -1 matches no tab, so the finished (or failed) player is always freed.
                    releasePlayer(-1);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only the play button uses this listener; the tabs use TitleFocusListener. The highlight
        // is drawn as a background and cleared with resource 0.
        if (view.getId() == R.id.iv_ancient_poems_original_play_img) {
            if (hasFocus) {
                view.setBackgroundResource(R.drawable.english_project_video_item_left_selector_bg);
            } else {
                view.setBackgroundResource(0);
            }
        }
    }

    /**
     * Each case sets the visibility of every content view itself, so switching from any tab leaves
     * nothing from the previous one showing. releasePlayer runs after the content update and
     * compares its argument with currentTab, which still holds the tab that had focus before.
     * Audio therefore stops only when the tab really changes.
     */
    private void showTab(int tabPosition) {
        switch (tabPosition) {
            case 0:     //学习
                describeImage.setVisibility(View.GONE);
                playImage.setVisibility(View.GONE);
                titleText.setVisibility(View.GONE);
                authorText.setVisibility(View.GONE);
                contentText.setVisibility(View.GONE);
                contentScroll.setVisibility(View.GONE);
                testLayout.setVisibility(View.GONE);
                releasePlayer(0);
                if (!TextUtils.isEmpty(coursePlayVideoId)) {
                    Intent intent = new Intent(this, VideoAuthActivity.class);
                    intent.putExtra("list_id", listId);
                    intent.putExtra("course_play_video_id", coursePlayVideoId);
                    intent.putExtra("play_video_list_course", playVideoListCourse);
                    intent.putExtra("grade_name", gradeName);
                    // Positions 0, 1 and 2 pass this check and get the free-video extras; position
                    // 3 and later do not.
                    if (coursePos <= 2) {
                        intent.putExtra("is_free", 0);
                        intent.putExtra("is_gsc_course_content", "is_gsc_free_video_url");
                    }
                    startActivity(intent);
                } else {
                    showToast(getString(R.string.no_courses_tips_text));
                }
                break;
            case 1:     //原文
                describeImage.setVisibility(View.VISIBLE);
                playImage.setVisibility(View.VISIBLE);
                titleText.setVisibility(View.VISIBLE);
                authorText.setVisibility(View.VISIBLE);
                contentText.setVisibility(View.VISIBLE);
                contentScroll.setVisibility(View.VISIBLE);
                testLayout.setVisibility(View.GONE);
                //显示图
                loadImage(describeImage, "https://assets.example/upload/pics/ott_v2/gsc/img/original_voice_reading_img.png");
                // The original text always gets a 1.4 line-spacing multiplier.
                contentText.setLineSpacing(0F, 1.4F);
                //显示标题 作者 内容
                if (!TextUtils.isEmpty(poemData.getTitle())) {
                    titleText.setText(poemData.getTitle());
                }
                if (!TextUtils.isEmpty(poemData.getAuthor())) {
                    authorText.setText(poemData.getAuthor());
                }
                if (!TextUtils.isEmpty(poemData.getContent())) {
                    contentText.setText(poemData.getContent());
                }
                releasePlayer(1);
                adjustContentLayout(1);
                break;
            case 2:     //译文
                describeImage.setVisibility(View.VISIBLE);
                playImage.setVisibility(View.VISIBLE);
                titleText.setVisibility(View.VISIBLE);
                authorText.setVisibility(View.VISIBLE);
                contentText.setVisibility(View.VISIBLE);
                contentScroll.setVisibility(View.VISIBLE);
                testLayout.setVisibility(View.GONE);
                //显示图
                loadImage(describeImage, "https://assets.example/upload/pics/ott_v2/gsc/img/original_translation_reading_img.png");
                if (!TextUtils.isEmpty(poemData.getTitle())) {
                    titleText.setText(poemData.getTitle());
                }
                if (!TextUtils.isEmpty(poemData.getAuthor())) {
                    authorText.setText(poemData.getAuthor());
                }
                if (!TextUtils.isEmpty(poemData.getYiwen())) {
                    contentText.setText(poemData.getYiwen());
                    // Text that already holds a blank line (two newlines) keeps normal spacing;
                    // single-spaced text gets the same 1.4 multiplier as the original.
                    if (poemData.getYiwen().contains("\n\n")) {
                        contentText.setLineSpacing(0F, 1F);
                    } else {
                        contentText.setLineSpacing(0F, 1.4F);
                    }
                }
                releasePlayer(2);
                adjustContentLayout(2);
                break;
            case 3:     //赏析
                describeImage.setVisibility(View.VISIBLE);
                playImage.setVisibility(View.VISIBLE);
                // Title and author are hidden here, and adjustContentLayout(3) gives the scroll
                // area a taller height to use that space.
                titleText.setVisibility(View.GONE);
                authorText.setVisibility(View.GONE);
                contentText.setVisibility(View.VISIBLE);
                contentScroll.setVisibility(View.VISIBLE);
                testLayout.setVisibility(View.GONE);
                //显示图
                loadImage(describeImage, "https://assets.example/upload/pics/ott_v2/gsc/img/original_appreciation_and_reading_img.png");
                // Reset to 1.0 first, so a multiplier left by another tab does not carry over when
                // the appreciation text is empty.
                contentText.setLineSpacing(0F, 1F);
                if (!TextUtils.isEmpty(poemData.getShangxi())) {
                    contentText.setText(poemData.getShangxi());
                    if (poemData.getShangxi().contains("\n\n")) {
                        contentText.setLineSpacing(0F, 1F);
                    } else {
                        contentText.setLineSpacing(0F, 1.4F);
                    }
                }
                releasePlayer(3);
                adjustContentLayout(3);
                break;
            case 4:     //测试
                // Only the test layout is shown. adjustContentLayout is not called because the
                // scroll area is hidden.
                testLayout.setVisibility(View.VISIBLE);
                describeImage.setVisibility(View.GONE);
                playImage.setVisibility(View.GONE);
                titleText.setVisibility(View.GONE);
                authorText.setVisibility(View.GONE);
                contentScroll.setVisibility(View.GONE);
                contentText.setVisibility(View.GONE);
                releasePlayer(4);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing when tab equals currentTab, as when focus comes back to the same tab from the
     * play button, so the current track keeps playing. Otherwise it frees any player, clears
     * isPlay and restores the play image, so the next click starts a fresh player.
     */
    private void releasePlayer(int tab) {
        if (currentTab == tab) {
            return;
        } else {
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
                isPlay = false;
                loadImage(playImage, "https://assets.example/upload/pics/ott_v2/gsc/img/original_play_btn.png");
            }
        }
    }

    /**
     * Derives the grade's background from one base image: format is the text after the last dot,
     * and oldUrl is the path without it. For an id containing _G03 the result is oldUrl plus _3
     * and the same extension. _G01 keeps the base image, and an id with no marker gives an empty
     * string. Checks run from _G01 upward, so the first marker found wins.
     */
    private String getBackgroundUrl(String gsc_contentId) {
        String oldImageUrl = "https://assets.example/upload/pics/ott_v2/gsc/bg/original_bg_tv.png";
        String format = oldImageUrl.substring(oldImageUrl.lastIndexOf(".") + 1, oldImageUrl.length());
        String oldUrl = oldImageUrl.replace("." + format, "");
        String replaceUrl;
        if (gsc_contentId.contains("_G01")) {
            replaceUrl = oldImageUrl;
        } else if (gsc_contentId.contains("_G02")) {
            replaceUrl = oldUrl + "_2." + format;
        } else if (gsc_contentId.contains("_G03")) {
            replaceUrl = oldUrl + "_3." + format;
        } else if (gsc_contentId.contains("_G04")) {
            replaceUrl = oldUrl + "_4." + format;
        } else if (gsc_contentId.contains("_G05")) {
            replaceUrl = oldUrl + "_5." + format;
        } else if (gsc_contentId.contains("_G06")) {
            replaceUrl = oldUrl + "_6." + format;
        } else {
            replaceUrl = "";
        }
        return replaceUrl;
    }


    //调整内容区域布局参数
    private void adjustContentLayout(int currentTab) {
        // The parameter shadows the currentTab field and holds the tab being shown. Tab 3 gets
        // height h_444 and every other tab h_320; the width is always w_1000.
        int width = (int) getResources().getDimension(R.dimen.w_1000);
        int height;
        if (currentTab == 3) {  //赏析
            height = (int) getResources().getDimension(R.dimen.h_444);
        } else {
            height = (int) getResources().getDimension(R.dimen.h_320);
        }
        // A new LayoutParams replaces whatever the layout file gave the scroll view, so its rules
        // are restated here: centred, placed below the author line and pushed down by an h_20 top
        // margin.
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(width, height);
        contentParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        contentParams.addRule(RelativeLayout.BELOW, R.id.tv_ancient_poems_original_author);
        contentParams.setMargins(0, (int) getResources().getDimension(R.dimen.h_20), 0, 0);
        contentScroll.setLayoutParams(contentParams);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // currentTab 0 on return means the study tab launched the video and had hidden every
        // content view. Moving focus to the original tab runs showTab(1) and brings the text back.
        if (currentTab == 0) {  //学习
            tabViews[currentTab + 1].requestFocus();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((AncientPoemsPresenter) presenter).detachView();
        // Releases the player, which the other paths only do on a tab change or at its end.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            isPlay = false;
        }
    }

    @Override
    public void onPoemLoaded(AncientPoemsOriginalBean.DataBean data) {
        setupTabs(data);
    }

    /**
     * Focus handler for one tab, holding that tab's index. On gaining focus it highlights the tab
     * and shows its content. On losing focus it keeps the highlight if focus moved onto the play
     * button or scroll area, so the tab still looks selected while its content is in use.
     */
    private class TitleFocusListener implements View.OnFocusChangeListener {
        private int number;

        public TitleFocusListener(int number) {
            this.number = number;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                tabViews[number].setBackgroundResource(R.drawable.gsc_original_title_box);
                tabViews[number].setTextColor(getResources().getColor(R.color.white));
                showTab(number);
            } else {
                if (!playImage.hasFocus() && !contentScroll.hasFocus()) {
                    tabViews[number].setBackgroundResource(0);
                    tabViews[number].setTextColor(getResources().getColor(R.color.ancient_poems_original_title_text_color));
                } else {
                    tabViews[number].setBackgroundResource(R.drawable.gsc_original_title_box);
                    tabViews[number].setTextColor(getResources().getColor(R.color.white));
                }
            }
            // Written after showTab, so releasePlayer saw the previous tab. Both the gaining and
            // the losing tab write here. The focus moves of the play button and scroll view then
            // point at this tab's id, 1092 plus its index as set in setupTabs, so leaving them
            // returns to the tab in use.
            currentTab = number;
            playImage.setNextFocusUpId(currentTab + 1092);
            playImage.setNextFocusLeftId(currentTab + 1092);
            playImage.setNextFocusRightId(currentTab + 1092);
            contentScroll.setNextFocusLeftId(currentTab + 1092);
            contentScroll.setNextFocusRightId(currentTab + 1092);
        }
    }
}
