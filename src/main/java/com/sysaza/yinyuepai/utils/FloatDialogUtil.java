/*
 * Shows a draggable floating EasyWindow with two switchable lists, favorite templates and the
 * user's finished tasks, each cached in MMKV and fetched from the network when the cache is empty.
 * Tapping a row stops the shared AiPlayer, moves the selection mark and plays that row's audio,
 * while the tvUse button starts MicroService with the same URL. The singleton keeps the adapters,
 * the last clicked positions, the player and the current window between calls. showFloatDialog
 * wires the views and shows the window once favorites are available; dismissWindow cancels it and
 * releases the player, which the next showFloatDialog initialises again.
 */
package com.sysaza.yinyuepai.utils;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.exoplayer2.Player;
import com.hjq.window.EasyWindow;
import com.tencent.mmkv.MMKV;
import com.sysaza.base.BaseActivity;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.event.CloseWindow;
import com.sysaza.yinyuepai.http.api.ai.TaskQueryData;
import com.sysaza.yinyuepai.http.api.ai.WorkshopTmpApi;
import com.sysaza.yinyuepai.service.MicroService;
import com.sysaza.yinyuepai.ui.activity.SplashActivity;

import adapter.FloatAudioAdapter;

import androidx.annotation.NonNull;

import java.util.List;

import aop.SingleClick;

import decoration.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import log.AppLog;

import manager.ActivityStack;
import org.greenrobot.eventbus.EventBus;

public class FloatDialogUtil  {
    /**
     * The adapters live on the singleton, so their data and selection flags outlast a window, and
     * the reload methods update the same lists the window shows.
     */
    private final FloatAudioAdapter<WorkshopTmpApi.WorkshopTmpData> favoriteAudioAdapter = new FloatAudioAdapter<>();
    private final FloatAudioAdapter<TaskQueryData> userWorkerAudioAdapter = new FloatAudioAdapter<>();

    private final AiPlayer aiPlayer = new AiPlayer();
    /**
     * Last clicked row per list, starting at 0; uncheckItem reads the previous value before the
     * click handler overwrites it.
     */
    private int clickFavoritePos,clickUserWorkPos;
    private static final FloatDialogUtil instance = new FloatDialogUtil();
    /**
     * Computed once at class load as 80% of ScreenUtils.getScreenWidth(); for 1080 that is 864. Later changes to that
     * value are not picked up.
     */
    private static final int MAX_SIZE = (int) (ScreenUtils.getScreenWidth()* 0.8f);
    /**
     * Side length of the collapsed window in pixels; the window is square both collapsed and
     * expanded.
     */
    private static final int MIN_SIZE = ConvertUtils.dp2px(50);
    /**
     * Null before the first showEasyWindow and after dismissWindow; the reload methods test this.
     */
    private EasyWindow<?> easyWindow;

    public static FloatDialogUtil getInstance() { return instance; }

    @SuppressLint("ClickableViewAccessibility")
    public void showFloatDialog(BaseActivity context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent on every call, so each showFloatDialog builds a fresh view tree
        // and fresh listeners.
        View sclContent = inflater.inflate(R.layout.dialog_share_float, null);
        //播放器实例化
        initAiPlayer(context);
        RecyclerView rcvFavorite = sclContent.findViewById(R.id.rcvFavorite);
        rcvFavorite.setVisibility(View.VISIBLE);
        RecyclerView rcvUserWork = sclContent.findViewById(R.id.rcvUserWork);
        RadioGroup rgSwitch = sclContent.findViewById(R.id.rgSwitch);
        // Checked before the listener is attached, so the initial selection neither stops playback
        // nor toggles the lists.
        rgSwitch.check(R.id.rbUserFavorite);//init
        rgSwitch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SingleClick
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Stops playback on every tab switch so audio from the hidden list does not keep
                // playing.
                aiPlayer.stopPlayback();
                if (checkedId == R.id.rbUserFavorite) {
                    rcvFavorite.setVisibility(View.VISIBLE);
                    rcvUserWork.setVisibility(View.GONE);
                } else {
                    rcvFavorite.setVisibility(View.GONE);
                    rcvUserWork.setVisibility(View.VISIBLE);

                }
            }
        });
        //recyclerview 初始化
        rcvFavorite.addItemDecoration(new SpaceItemDecoration(0, ConvertUtils.dp2px(10)));
        rcvFavorite.setAdapter(favoriteAudioAdapter);
        favoriteAudioAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseItemAdapter, @NonNull View view, int i) {
               // Order matters: the old row is cleared using the old position, then the new
               // position is stored and marked; storing first would clear the new row.
               uncheckItem(favoriteAudioAdapter.getItem(i));
                aiPlayer.stopPlayback();
                clickFavoritePos = i;
                checkItem(favoriteAudioAdapter.getItem(i));
                aiPlayer.playAudio(favoriteAudioAdapter.getItem(i).getSpkVideo());
            }
        });
        favoriteAudioAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @SingleClick
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.tvUse) {
                    // The tvUse child starts the service with the same spkVideo URL that a row
                    // click plays.
                    startMicroService(context, favoriteAudioAdapter.getItem(position).getSpkVideo());
                }
            }
        });

        //用户作品
        rcvUserWork.addItemDecoration(new SpaceItemDecoration(0, SizeUtils.dp2px(10)));
        rcvUserWork.setAdapter(userWorkerAudioAdapter);
        userWorkerAudioAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseItemAdapter, @NonNull View view, int i) {
                uncheckItem(userWorkerAudioAdapter.getItem(i));
                aiPlayer.stopPlayback();
                clickUserWorkPos = i;
                TaskQueryData task =  userWorkerAudioAdapter.getItem(i);
                checkItem(task);
                // With no task or no transition the row is still marked, but nothing plays because
                // playback was already stopped.
                if(task==null||null==task.getTextToVoiceTransition()) return;
                aiPlayer.playAudio(task.getTextToVoiceTransition().getFileUrl());
            }
        });
        userWorkerAudioAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @SingleClick
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.tvUse) {
                    TaskQueryData task = userWorkerAudioAdapter.getItem(position);
                    if(task == null || null == task.getTextToVoiceTransition()) return;
                    startMicroService(context, task.getTextToVoiceTransition().getFileUrl());
                }
            }
        });
        View sclTxt = sclContent.findViewById(R.id.sclContent);
        //全屏显示或者小窗显示
        bindSwitchButton(sclContent, sclTxt);
        bindCollapseButton(sclContent, sclTxt);
        bindToAppButton(context, sclContent);
        bindCloseButton(sclContent);
        //加载数据
        initFavoriteWorks(context,()->showEasyWindow(context,sclContent));
        initUserWorks(context);
    }
    private  void onFavoriteWorksLoaded(Runnable callback, List<WorkshopTmpApi.WorkshopTmpData> result){
        // Cached before display so the next initFavoriteWorks can skip the network.
        MMKVUtils.<WorkshopTmpApi.WorkshopTmpData>saveList(result,"USER_FAVORITE_WORK");
        favoriteAudioAdapter.setList(result);
        if(result.isEmpty()) favoriteAudioAdapter.setEmptyView(R.layout.layout_empty);
        if(callback!=null) callback.run();
    }
    public final void loadFavoriteWorks(BaseActivity context, Runnable callback){
        //获取作品
        ApiUtil.getInstance().getWorkshopTemplates(context, result -> {
            onFavoriteWorksLoaded(callback, result);
        });
    }
    public final void loadUserWorks(BaseActivity context, Runnable callback){
        ApiUtil.getInstance().getSuccessTasks(context,result->{
            MMKVUtils.saveList(result,"USER_SUCCESS_WORK");
            if(result.isEmpty()) userWorkerAudioAdapter.setEmptyView(R.layout.layout_empty);
            userWorkerAudioAdapter.setList(result);
            if(callback!=null) callback.run();
        });
    }
    /**
     * 取消上次选择的项目勾选状态
     */
    public final void uncheckItem(Parcelable item){
        RecyclerView.Adapter holderAdapter;
         int pos;
        // The item is used only for its type; anything that is not a WorkshopTmpData, including
        // null, takes the user-work branch. A stored position past the current size (for example 5
        // after a reload left 3 rows) returns without clearing or notifying.
        if(item instanceof  WorkshopTmpApi.WorkshopTmpData){
               if(clickFavoritePos >= favoriteAudioAdapter.getData().size()) return;
               favoriteAudioAdapter.getItem(clickFavoritePos).setSelected(false);
                holderAdapter = favoriteAudioAdapter;
                pos = clickFavoritePos;
        }else{
            if(clickUserWorkPos >= userWorkerAudioAdapter.getData().size()) return;
            userWorkerAudioAdapter.getItem(clickUserWorkPos).setSelected(false);
            holderAdapter  = userWorkerAudioAdapter;
            pos = clickUserWorkPos;
        }
        holderAdapter.notifyItemChanged(pos);
    }
    /**
     * 勾选选择的项目
     */
    public final void checkItem(Parcelable item){
        RecyclerView.Adapter holderAdapter;
        int pos;
        // Uses the position the click handler has just stored, then redraws only that row.
        if(item instanceof  WorkshopTmpApi.WorkshopTmpData){
            favoriteAudioAdapter.getItem(clickFavoritePos).setSelected(true);
            holderAdapter = favoriteAudioAdapter;
            pos = clickFavoritePos;
        }else{
            userWorkerAudioAdapter.getItem(clickUserWorkPos).setSelected(true);
            holderAdapter = userWorkerAudioAdapter;
            pos = clickUserWorkPos;
        }
        holderAdapter.notifyItemChanged(pos);
    }
    //重置大小，触发重绘
    private void redrawFloatWindow(){
        refreshFloatWindow();
    }

    //重置大小
    private void refreshFloatWindow() {
        // Re-applies the window's layout parameters so it redraws; does nothing when no window
        // exists.
        if(easyWindow != null) easyWindow.update();
    }
    public final void initUserWorks(BaseActivity context){
        //获取缓存
        List<TaskQueryData> cacheData = MMKVUtils.<TaskQueryData>loadList("USER_SUCCESS_WORK",new TaskQueryData());
        if(cacheData.isEmpty()) loadUserWorks(context,FloatDialogUtil::doNothing);
        else userWorkerAudioAdapter.setList(cacheData);
    }
    /**
     * No-op callback, used where loading user works must not trigger anything afterwards.
     */
    public  static  void doNothing(){

    }
    public final void initFavoriteWorks(BaseActivity context,Runnable callback){
        List<WorkshopTmpApi.WorkshopTmpData> cacheFavorite = MMKVUtils.<WorkshopTmpApi.WorkshopTmpData>loadList("USER_FAVORITE_WORK",new WorkshopTmpApi.WorkshopTmpData());
        if(cacheFavorite.isEmpty()) loadFavoriteWorks(context,callback);
        else {
            favoriteAudioAdapter.setList(cacheFavorite);
            if(callback!=null) callback.run();
        }
    }
    /**
     * 显示自定义的 EasyWindow
     */
    public final void showEasyWindow(BaseActivity context , View sclContent) {
        // If a window is already showing and this class holds it, only the content is swapped; its
        // size is left unchanged.
        if (EasyWindow.existShowing()&&easyWindow!=null) {
            easyWindow.setContentView(sclContent).update();
            return;
        }
        // Otherwise every other EasyWindow is closed and a new square MIN_SIZE window is built on
        // the application context, anchored start and vertically centred, and draggable.
        EasyWindow.cancelAll();
        int size = MIN_SIZE;
        easyWindow     =  EasyWindow.with(context.getApplication())
                .setContentView(sclContent)
                .setGravity(Gravity.START | Gravity.CENTER_VERTICAL)
                .setWidth(size)
                .setHeight(size).setDraggable(new MovingDraggable());
        easyWindow.show();
    }
    public final void startMicroService(Context context, String audioUrl) {
        try {
            MicroService.start(context,audioUrl);
        } catch (Exception e) {
            // Exceptions are swallowed after a log line; the caller gets no indication of failure.
            AppLog.print("startMicroService error");
        }
    }

    public void reloadFavoriteWorks(BaseActivity context){
        // Reloads only while the window is showing; otherwise nothing is fetched and the cached
        // lists remain.
        if(null == easyWindow) return;
        if(!easyWindow.isShowing()) return;
        loadFavoriteWorks(context,this::refreshFloatWindow);
    }
    public void reloadUserWorks(BaseActivity context){
        if(null == easyWindow) return;
        if(!easyWindow.isShowing()) return;
        loadUserWorks(context,this::redrawFloatWindow);
    }
    /**
     * 取消弹窗
     */
    public void dismissWindow() {
        EasyWindow.cancelAll();
        // Clearing the reference makes the next showEasyWindow build a new window instead of
        // taking the reuse path.
        easyWindow =null;
        aiPlayer.releasePlayer();
    }

    public final void bindCloseButton(View sclContent) {
        TextView tvCloseFloat = sclContent.findViewById(R.id.tvCloseFloat);
        tvCloseFloat.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Stores START_FLOAT as false in MMKV and posts CloseWindow before tearing the
                // window down.
                MMKV.defaultMMKV().encode("START_FLOAT",false);
                EventBus.getDefault().post(new CloseWindow());
                dismissWindow();
            }
        });
    }

    public final void bindCollapseButton(View sclContent, View sclTxt) {
        TextView textView = sclContent.findViewById(R.id.tvCollapse);
        textView.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                sclTxt.setVisibility(View.GONE);
                int size = MIN_SIZE;
                // Unlike the switch button this always collapses, hiding the text area and
                // shrinking the window to MIN_SIZE.
                easyWindow.setContentView(sclContent).setWidth(size).setHeight(size).update();
            }
        });
    }

    public final void bindToAppButton(BaseActivity context, View sclContent) {
        TextView textView = sclContent.findViewById(R.id.tvToApp);
        textView.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                // While an app activity is in the foreground the button does nothing.
                if (ActivityStack.getInstance().isForeground()) return;
                Intent intent = new Intent(context, SplashActivity.class);
                intent.putExtra(IntentParam.isComeFromBackground, true);
                try{
                    context.startActivity(intent);
                }catch (Exception e){
                    // If the first start throws, it is retried once with FLAG_ACTIVITY_NEW_TASK; a
                    // second failure propagates.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });
    }

    public final void initAiPlayer(BaseActivity context) {
        aiPlayer.initPlayer(context, new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                String msg = "";
                // The values match ExoPlayer's Player states as the log texts show: 1 idle, 2
                // buffering, 3 ready, 4 ended. Only ready resumes playback, and any other value
                // returns without logging.
                switch (state) {
                    case 1:
                        msg = "playUtil STATE_IDLE";
                        break;
                    case 2:
                        msg = "playUtil STATE_BUFFERING";
                        break;
                    case 4:
                        msg = "playUtil STATE_ENDED";
                        break;
                    case 3:
                        msg = "playUtil STATE_READY";
                        aiPlayer.resumePlayback();
                        break;
                    default:
                        return;
                }
                AppLog.print(msg);
            }
        });
    }

    public final void bindSwitchButton(View sclContent, View sclTxt) {
        ImageView ivSwitch = sclContent.findViewById(R.id.ivSwitch);
        ivSwitch.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                // Toggles the text area and sizes the square window to match: visible gives
                // MAX_SIZE, hidden gives MIN_SIZE.
                sclTxt.setVisibility(sclTxt.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                int size = sclTxt.getVisibility() == View.VISIBLE ? MAX_SIZE : MIN_SIZE;
                easyWindow   .setContentView(sclContent)
                        .setWidth(size)
                        .setHeight(size).update();
            }
        });
    }

}
