/*
 * Wraps the app's server endpoints behind one eagerly created singleton and turns each call into a
 * single callback on a Utils.Consumer. Each request method fills an API object through chained
 * setters, wraps it in an ApiRequest bound to the caller's LifecycleOwner, and supplies an
 * HttpCallback whose onSucceed and onFail map the reply into one shape: a list (replaced by
 * EmptyListUtil's empty list when data or list is missing or the call fails), a single object
 * (through notifyResult, which passes data for status 1 and null otherwise), a Boolean, or a
 * String. The voice-template and voice-type lookups are thin wrappers that fill a TmpParam and
 * delegate to getAiVoiceTemplates or getAiVoiceTypes. The generateSeniorSongs methods and
 * createSongFromText also inspect a failure's DataException for isStatus10001 and run a separate
 * Runnable in that case. getRemoteFileSize alone bypasses ApiRequest and issues a blocking OkHttp
 * HEAD request.
 */
package com.sysaza.yinyuepai.utils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.StringUtils;
import com.sysaza.yinyuepai.data.LoginResult;
import com.sysaza.yinyuepai.data.RecordSample;
import com.sysaza.yinyuepai.data.ShowUser;
import com.sysaza.yinyuepai.http.api.ai.AiCount;
import com.sysaza.yinyuepai.http.api.ai.AiTaskApi;
import com.sysaza.yinyuepai.http.api.ai.AiUseApi;
import com.sysaza.yinyuepai.http.api.ai.AiVoiceReprintWriterApi;
import com.sysaza.yinyuepai.http.api.ai.AiVoiceTmpApi;
import com.sysaza.yinyuepai.http.api.ai.AiVoiceTypeApi;
import com.sysaza.yinyuepai.http.api.ai.AiVoiceWriterTypeApi;
import com.sysaza.yinyuepai.http.api.ai.SongWorksApi;
import com.sysaza.yinyuepai.http.api.ai.SongsResult;
import com.sysaza.yinyuepai.http.api.ai.TaskCancelApi;
import com.sysaza.yinyuepai.http.api.ai.TaskDelsApi;
import com.sysaza.yinyuepai.http.api.ai.TaskQueryAllApi;
import com.sysaza.yinyuepai.http.api.ai.TaskQueryApi;
import com.sysaza.yinyuepai.http.api.ai.TaskQueryData;
import com.sysaza.yinyuepai.http.api.ai.TaskShareApi;
import com.sysaza.yinyuepai.http.api.ai.TaskStatus;
import com.sysaza.yinyuepai.http.api.ai.TaskTitleSetApi;
import com.sysaza.yinyuepai.http.api.ai.TmpParam;
import com.sysaza.yinyuepai.http.api.ai.WorkshopTmpApi;
import com.sysaza.yinyuepai.http.api.base.BaseEntity;
import com.sysaza.yinyuepai.http.api.common.AuthEntity;
import com.sysaza.yinyuepai.http.api.common.SmsCodeSendApi;
import com.sysaza.yinyuepai.http.api.common.SmsCodeVerifyApi;
import com.sysaza.yinyuepai.http.api.common.UploadAuthApi;
import com.sysaza.yinyuepai.http.api.explore.SongTmpData;
import com.sysaza.yinyuepai.http.api.explore.SongTplApi;
import com.sysaza.yinyuepai.http.api.login.LoginApi;
import com.sysaza.yinyuepai.http.api.song.PromptTypeBean;
import com.sysaza.yinyuepai.http.api.song.SongPromptApi;
import com.sysaza.yinyuepai.http.api.song.SongPromptBean;
import com.sysaza.yinyuepai.http.api.song.SongPromptTypeApi;
import com.sysaza.yinyuepai.http.api.song.SongStyleApi;
import com.sysaza.yinyuepai.http.api.song.SongStyleBean;
import com.sysaza.yinyuepai.http.api.song.SongStyleTypeApi;
import com.sysaza.yinyuepai.http.api.song.SongStyleTypeBean;
import com.sysaza.yinyuepai.http.api.song.SongWorksDelApi;
import com.sysaza.yinyuepai.http.api.song.SongWorksRechristenApi;
import com.sysaza.yinyuepai.http.api.user.CollectApi;
import com.sysaza.yinyuepai.http.api.user.ShowListApi;
import com.sysaza.yinyuepai.http.api.user.UserInfoApi;
import com.sysaza.yinyuepai.http.api.vip.SubscribeCloseApi;
import com.sysaza.yinyuepai.http.api.vip.SubscribeDetailApi;
import com.sysaza.yinyuepai.http.api.vip.VipPackageApi;
import com.sysaza.yinyuepai.http.model.HttpData;
import com.sysaza.yinyuepai.utils.login.UserUtils;

import errors.DataException;

import format.FileSizeUtil;

import java.io.IOException;
import java.util.List;

import listener.HttpCallback;

import log.AppLog;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import request.ApiRequest;

/**
 * 网络请求
 */
public class ApiUtil {
    /**
     * Created when the class loads; the class holds no other fields, so the one shared instance
     * carries no per-request state between calls.
     */
    private static final ApiUtil instance = new ApiUtil();

    /**
     * Returns the shared instance; every method below is an instance method, so callers reach them
     * through here.
     */
    public static ApiUtil getInstance() {
        return instance;
    }

    /**
     * Requests one page of song prompts filtered by type. The consumer is called on both paths:
     * with the server's list, or with EmptyListUtil's empty list when data or its list is null or
     * the request fails.
     */
    public void getSongPrompts(LifecycleOwner lifecycleOwner, int type, int page, Utils.Consumer<List<SongPromptBean>> listConsumer) {
        new ApiRequest(lifecycleOwner).api(new SongPromptApi().setPage(page).setType(type))
                .request(new HttpCallback<HttpData<BaseEntity<SongPromptBean>>>() {
                    @Override
                    public void onSucceed(HttpData<BaseEntity<SongPromptBean>> httpData) {
                        // A reply that has data but no list is handled the same as a reply with no
                        // data.
                        if (httpData.getData() == null || httpData.getData().getList() == null) {
                            EmptyListUtil.deliverEmptyList(listConsumer);
                        } else {
                            listConsumer.accept(httpData.getData().getList());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        EmptyListUtil.deliverEmptyList(listConsumer);
                    }
                });
    }

    /**
     * Sends a collect request for one song with the type fixed at 2, which makes it collectItem
     * with that type preset. status is passed through unchanged; the outcome goes through
     * notifyResult, so the consumer gets the reply data for status 1 and null otherwise.
     */
    public void collectSong(LifecycleOwner lifecycleOwner, int status, String songId, Utils.Consumer<Object> consumer) {
        new ApiRequest(lifecycleOwner).api(new CollectApi().setStatus(status).setObjIds(songId).setType(2))
                .request(new HttpCallback<HttpData<Object>>() {
                    @Override
                    public void onSucceed(HttpData<Object> httpData) {
                        notifyResult(httpData, consumer);
                    }

                    @Override
                    public void onFail(Exception e) {
                        notifyFailure(e, consumer);
                    }
                });
    }

    /**
     * Fetches every task of type 58 in one call by asking for a page size of 9999 instead of
     * paging. Missing data, a missing list or a failure all give the consumer an empty list.
     */
    public void getAllTasks(LifecycleOwner lifecycleOwner, Utils.Consumer<List<TaskQueryData>> consumer) {
        new ApiRequest(lifecycleOwner).api(new TaskQueryAllApi().setType(58).setPageSize(9999)).request(new HttpCallback<HttpData<BaseEntity<TaskQueryData>>>() {
            @Override
            public void onSucceed(HttpData<BaseEntity<TaskQueryData>> httpData) {
                if (httpData.getData() == null || httpData.getData().getList() == null) {
                    EmptyListUtil.deliverEmptyList(consumer);
                } else {
                    consumer.accept(httpData.getData().getList());
                }
            }

            @Override
            public void onFail(Exception e) {
                EmptyListUtil.deliverEmptyList(consumer);
            }
        });
    }

    /**
     * Same shape as getSongPrompts, but for song styles: page and type go to SongStyleApi, and an
     * empty list stands in for a missing list or a failure.
     */
    public void getSongStyles(LifecycleOwner lifecycleOwner, int type, int page, Utils.Consumer<List<SongStyleBean>> listConsumer) {
        new ApiRequest(lifecycleOwner).api(new SongStyleApi().setPage(page).setType(type))
                .request(new HttpCallback<HttpData<BaseEntity<SongStyleBean>>>() {
                    @Override
                    public void onSucceed(HttpData<BaseEntity<SongStyleBean>> httpData) {
                        if (httpData.getData() == null || httpData.getData().getList() == null) {
                            EmptyListUtil.deliverEmptyList(listConsumer);
                        } else {
                            listConsumer.accept(httpData.getData().getList());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        EmptyListUtil.deliverEmptyList(listConsumer);
                    }
                });
    }

    /**
     * Unlike getSongStyles, this sends SongStyleApi with no page or type and hands over the whole
     * SongStyleData object rather than its list. The list is still checked, so a reply whose list
     * is null gives the consumer null, as does any failure; callers must handle null.
     */
    public void getSongStyleData(LifecycleOwner lifecycleOwner, Utils.Consumer<SongStyleApi.SongStyleData> listConsumer) {
        new ApiRequest(lifecycleOwner).api(new SongStyleApi())
                .request(new HttpCallback<HttpData<SongStyleApi.SongStyleData>>() {
                    @Override
                    public void onSucceed(HttpData<SongStyleApi.SongStyleData> httpData) {
                        if (httpData.getData() == null || httpData.getData().getList() == null) {
                            listConsumer.accept(null);
                        } else {
                            listConsumer.accept(httpData.getData());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        listConsumer.accept(null);
                    }
                });
    }

    /**
     * Fetches song templates with no paging parameters; a missing list or a failure gives an empty
     * list.
     */
    public void getSongTemplates(LifecycleOwner lifecycleOwner, Utils.Consumer<List<SongTmpData>> listConsumer) {
        new ApiRequest(lifecycleOwner).api(new SongTplApi())
                .request(new HttpCallback<HttpData<BaseEntity<SongTmpData>>>() {
                    @Override
                    public void onSucceed(HttpData<BaseEntity<SongTmpData>> httpData) {
                        if (httpData.getData() == null || httpData.getData().getList() == null) {
                            EmptyListUtil.deliverEmptyList(listConsumer);
                        } else {
                            listConsumer.accept(httpData.getData().getList());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        EmptyListUtil.deliverEmptyList(listConsumer);
                    }
                });
    }

    /**
     * Fetches tasks in one 9999-sized page with type 0 and the types string "9,1009", sent as
     * given; those two codes are the type values createSongTask and createMusicTask submit. Unlike
     * the earlier list methods, a null consumer is skipped and a null httpData is checked.
     */
    public void getFilteredTasks(LifecycleOwner lifecycleOwner, Utils.Consumer<List<TaskQueryData>> consumer) {
        new ApiRequest(lifecycleOwner).api(new TaskQueryAllApi().setType(0).setPageSize(9999).setTypes("9,1009")).request(new HttpCallback<HttpData<BaseEntity<TaskQueryData>>>() {
            @Override
            public void onSucceed(HttpData<BaseEntity<TaskQueryData>> httpData) {
                if (httpData == null || httpData.getData() == null || httpData.getData().getList() == null) {
                    if (consumer != null) {
                        EmptyListUtil.deliverEmptyList(consumer);
                    }
                } else {
                    List<TaskQueryData> taskQueryDataList = httpData.getData().getList();
                    if (consumer != null) {
                        consumer.accept(taskQueryDataList);
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                if (consumer != null) {
                    EmptyListUtil.deliverEmptyList(consumer);
                }
            }
        });
    }

    /**
     * Fetches the list of song style types; EmptyListUtil's list replaces a missing list or a
     * failure.
     */
    public void getSongStyleTypes(LifecycleOwner lifecycleOwner, Utils.Consumer<List<SongStyleTypeBean>> listConsumer) {
        new ApiRequest(lifecycleOwner).api(new SongStyleTypeApi())
                .request(new HttpCallback<HttpData<BaseEntity<SongStyleTypeBean>>>() {
                    @Override
                    public void onSucceed(HttpData<BaseEntity<SongStyleTypeBean>> httpData) {
                        if (httpData.getData() == null || httpData.getData().getList() == null) {
                            EmptyListUtil.deliverEmptyList(listConsumer);
                        } else {
                            listConsumer.accept(httpData.getData().getList());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        EmptyListUtil.deliverEmptyList(listConsumer);
                    }
                });
    }

    /**
     * Requests upload credentials for the given path type. The AuthEntity reaches the consumer for
     * status 1 only; any other status or a failure gives null, so callers must check before using
     * it.
     */
    public void getUploadAuth(LifecycleOwner lifecycleOwner, int type, Utils.Consumer<AuthEntity> consumer) {
        new ApiRequest(lifecycleOwner).api(new UploadAuthApi().setPathType(type)).request(new HttpCallback<HttpData<AuthEntity>>() {
            @Override
            public void onSucceed(HttpData<AuthEntity> result) {
                notifyResult(result, consumer);
            }

            @Override
            public void onFail(Exception e) {
                notifyFailure(e, consumer);
            }
        });
    }

    /**
     * Fetches the current user's profile as a LoginResult, delivered for status 1 and null
     * otherwise.
     */
    public void getUserInfo(LifecycleOwner lifecycleOwner, Utils.Consumer<LoginResult> consumer) {
        new ApiRequest(lifecycleOwner).api(new UserInfoApi()).request(new HttpCallback<HttpData<LoginResult>>() {
            @Override
            public void onSucceed(HttpData<LoginResult> loginResultHttpData) {
                notifyResult(loginResultHttpData, consumer);
            }

            @Override
            public void onFail(Exception e) {
                notifyFailure(e, consumer);
            }
        });
    }

    /**
     * Requests one page of the user's song works. Only httpData and its data are checked here, so
     * a data object whose list is null reaches the consumer as null rather than as an empty list;
     * a failure still gives an empty list.
     */
    public void getSongWorks(LifecycleOwner lifecycleOwner, int page, Utils.Consumer<List<SongsResult>> consumer) {
        new ApiRequest(lifecycleOwner).api(new SongWorksApi().setPage(page)).request(new HttpCallback<HttpData<BaseEntity<SongsResult>>>() {
            @Override
            public void onSucceed(HttpData<BaseEntity<SongsResult>> entityHttpData) {
                if (entityHttpData == null || entityHttpData.getData() == null) {
                    if (consumer != null) {
                        EmptyListUtil.deliverEmptyList(consumer);
                    }
                } else {
                    if (consumer != null) {
                        consumer.accept(entityHttpData.getData().getList());
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                if (consumer != null) {
                    EmptyListUtil.deliverEmptyList(consumer);
                }
            }
        });
    }

    /**
     * Pages through tasks filtered by type and subType, with the status set to TaskStatus.ALL's
     * value. A null consumer is skipped; a missing list or a failure gives an empty list.
     */
    public void getTaskPage(LifecycleOwner lifecycleOwner, int page, int type, int subType, Utils.Consumer<List<TaskQueryData>> consumer) {
        new ApiRequest(lifecycleOwner).api(new TaskQueryAllApi().setPage(page).setType(type).setSubType(subType).setType(type).setStatus(TaskStatus.ALL.getType())).request(new HttpCallback<HttpData<BaseEntity<TaskQueryData>>>() {
            @Override
            public void onSucceed(HttpData<BaseEntity<TaskQueryData>> httpData) {
                if (httpData == null || httpData.getData() == null || httpData.getData().getList() == null) {
                    if (consumer != null) {
                        EmptyListUtil.deliverEmptyList(consumer);
                    }
                } else {
                    List<TaskQueryData> taskQueryDataList = httpData.getData().getList();
                    if (consumer != null) consumer.accept(taskQueryDataList);
                }
            }

            @Override
            public void onFail(Exception e) {
                if (consumer != null) {
                    EmptyListUtil.deliverEmptyList(consumer);
                }
            }
        });
    }

    /**
     * Fetches all tasks of type 8 whose status is TaskStatus.SUCCESS's value, in one 9999-sized
     * page; type 8 is the value createDemoTask submits.
     */
    public void getSuccessTasks(LifecycleOwner lifecycleOwner, Utils.Consumer<List<TaskQueryData>> consumer) {
        new ApiRequest(lifecycleOwner).api(new TaskQueryAllApi().setPageSize(9999).setType(8).setStatus(TaskStatus.SUCCESS.getType())).request(new HttpCallback<HttpData<BaseEntity<TaskQueryData>>>() {
            @Override
            public void onSucceed(HttpData<BaseEntity<TaskQueryData>> httpData) {
                if (httpData == null || httpData.getData() == null || httpData.getData().getList() == null) {
                    if (consumer != null) {
                        EmptyListUtil.deliverEmptyList(consumer);
                    }
                } else {
                    List<TaskQueryData> taskQueryDataList = httpData.getData().getList();
                    if (consumer != null) consumer.accept(taskQueryDataList);
                }
            }

            @Override
            public void onFail(Exception e) {
                if (consumer != null) {
                    EmptyListUtil.deliverEmptyList(consumer);
                }
            }
        });
    }

    /**
     * Fetches the package details for one meal id; the entity is delivered for status 1 and null
     * otherwise.
     */
    public void getVipPackage(LifecycleOwner lifecycleOwner, int mealId, Utils.Consumer<VipPackageApi.VipPackageEntity> consumer) {
        new ApiRequest(lifecycleOwner).api(new VipPackageApi().setMealId(mealId)).request(new HttpCallback<HttpData<VipPackageApi.VipPackageEntity>>() {
            @Override
            public void onSucceed(HttpData<VipPackageApi.VipPackageEntity> result) {
                notifyResult(result, consumer);
            }

            @Override
            public void onFail(Exception e) {
                notifyFailure(e, consumer);
            }
        });
    }

    /**
     * Logs in with type, nickname, avatar and union id, and sends openid as an empty string. The
     * LoginResult reaches the consumer only for status 1; any other status, or a failure, gives
     * null.
     */
    public void loginByAccount(LifecycleOwner lifecycleOwner, int type, String nickname, String avatar, String unionId,
                               Utils.Consumer<LoginResult> consumer) {
        new ApiRequest(lifecycleOwner).api(new LoginApi()
                .setType(type)
                .setNickname(nickname)
                .setAvatar(avatar)
                .setUnionid(unionId)
                .setOpenid(""))
                .request(new HttpCallback<HttpData<LoginResult>>() {
                    @Override
                    public void onSucceed(HttpData<LoginResult> result) {
                        notifyResult(result, consumer);
                    }

                    @Override
                    public void onFail(Exception e) {
                        notifyFailure(e, consumer);
                    }
                });
    }

    /**
     * Phone login: the SMS code travels in the pwd field through setPwd, with the union id
     * alongside. The result follows notifyResult, so non-1 statuses give null.
     */
    public void loginByPhone(LifecycleOwner lifecycleOwner, int type, String unionId, String smsCode,
                             Utils.Consumer<LoginResult> consumer) {
        new ApiRequest(lifecycleOwner).api(new LoginApi()
                .setType(type)
                .setPwd(smsCode)
                .setUnionid(unionId))
                .request(new HttpCallback<HttpData<LoginResult>>() {
                    @Override
                    public void onSucceed(HttpData<LoginResult> result) {
                        notifyResult(result, consumer);
                    }

                    @Override
                    public void onFail(Exception e) {
                        notifyFailure(e, consumer);
                    }
                });
    }

    /**
     * The icon is added only when StringUtils.isEmpty(icon) is false; otherwise the request carries title and
     * task id alone. The result goes through notifyResult, so anything but status 1 delivers null.
     */
    public void setTaskTitleDetail(LifecycleOwner lifecycleOwner, String taskId, String title, String icon, Utils.Consumer<String> consumer) {
        TaskTitleSetApi setApi = new TaskTitleSetApi().setTaskId(taskId).setTitle(title);
        if (!StringUtils.isEmpty(icon)) {
            setApi.setIcon(icon);
        }
        new ApiRequest(lifecycleOwner).api(setApi).request(new HttpCallback<HttpData<String>>() {
            @Override
            public void onSucceed(HttpData<String> httpData) {
                notifyResult(httpData, consumer);
            }

            @Override
            public void onFail(Exception e) {
                notifyFailure(e, consumer);
            }
        });
    }

    /**
     * Renames a song work by its numeric id. The consumer gets true only when the reply exists and
     * its status equals 1; any other status, a null reply or a failure gives false.
     */
    public void renameSongWork(LifecycleOwner lifecycleOwner, int songId, String title, Utils.Consumer<Boolean> consumer) {
        new ApiRequest(lifecycleOwner).api(new SongWorksRechristenApi().setId(songId).setTitle(title)).request(new HttpCallback<HttpData<Boolean>>() {
            @Override
            public void onSucceed(HttpData<Boolean> httpData) {
                if (httpData == null || 1 != httpData.getStatus()) {
                    if (consumer != null) consumer.accept(false);
                } else {
                    if (consumer != null) consumer.accept(true);
                }
            }

            @Override
            public void onFail(Exception e) {
                if (consumer != null) consumer.accept(false);
            }
        });
    }

    /**
     * Sets a task's title without an icon. It uses the same TaskTitleSetApi as setTaskTitleDetail,
     * but reports a Boolean instead of the reply data: true means status 1, and everything else is
     * false.
     */
    public void setTaskTitle(LifecycleOwner lifecycleOwner, String taskId, String title, Utils.Consumer<Boolean> consumer) {
        new ApiRequest(lifecycleOwner).api(new TaskTitleSetApi().setTaskId(taskId).setTitle(title)).request(new HttpCallback<HttpData<Boolean>>() {
            @Override
            public void onSucceed(HttpData<Boolean> httpData) {
                if (httpData == null || 1 != httpData.getStatus()) {
                    if (consumer != null) consumer.accept(false);
                } else {
                    if (consumer != null) consumer.accept(true);
                }
            }

            @Override
            public void onFail(Exception e) {
                if (consumer != null) consumer.accept(false);
            }
        });
    }

    /**
     * Delivers the whole BaseEntity of ShowUser, not just its list, and only for status 1; any
     * other status or a failure gives null.
     */
    public void getShowList(LifecycleOwner lifecycleOwner, Utils.Consumer<BaseEntity<ShowUser>> consumer) {
        new ApiRequest(lifecycleOwner).api(new ShowListApi()).request(new HttpCallback<HttpData<BaseEntity<ShowUser>>>() {
            @Override
            public void onSucceed(HttpData<BaseEntity<ShowUser>> showUserHttpData) {
                notifyResult(showUserHttpData, consumer);
            }

            @Override
            public void onFail(Exception e) {
                notifyFailure(e, consumer);
            }
        });
    }

    /**
     * Login variant that sends the code through setSmsCode, not through setPwd as loginByPhone
     * does. Success and failure follow notifyResult.
     */
    public void loginWithToken(LifecycleOwner lifecycleOwner, int loginType, String unionId, String smsCode,
                               Utils.Consumer<LoginResult> consumer) {
        new ApiRequest(lifecycleOwner).api(new LoginApi().setType(loginType)
                .setUnionid(unionId)
                .setSmsCode(smsCode))
                .request(new HttpCallback<HttpData<LoginResult>>() {
                    @Override
                    public void onSucceed(HttpData<LoginResult> loginResultHttpData) {
                        notifyResult(loginResultHttpData, consumer);
                    }

                    @Override
                    public void onFail(Exception e) {
                        notifyFailure(e, consumer);
                    }
                });

    }

    /**
     * Requests an SMS code for phoneNum. Any reply that reaches onSucceed counts as success,
     * because the status and data are not read, so true only means the request did not fail.
     */
    public void sendSmsCode(LifecycleOwner lifecycleOwner, String phoneNum, Utils.Consumer<Boolean> consumer) {
        new ApiRequest(lifecycleOwner).api(new SmsCodeSendApi().setPhone(phoneNum)).request(new HttpCallback<HttpData<Object>>() {
            @Override
            public void onSucceed(HttpData<Object> objectHttpData) {
                if (consumer != null) {
                    consumer.accept(true);
                }
            }

            @Override
            public void onFail(Exception e) {
                if (consumer != null) {
                    consumer.accept(false);
                }
            }
        });
    }

    /**
     * Verifies the code the same way sendSmsCode reports its result: reaching onSucceed gives true
     * without reading the status, and a failure gives false.
     */
    public void verifySmsCode(LifecycleOwner lifecycleOwner, String phoneNum, String smsCode, Utils.Consumer<Boolean> consumer) {
        new ApiRequest(lifecycleOwner).api(new SmsCodeVerifyApi().setPhone(phoneNum).setSmsCode(smsCode))
                .request(new HttpCallback<HttpData<Object>>() {
                    @Override
                    public void onSucceed(HttpData<Object> objectHttpData) {
                        if (consumer != null) {
                            consumer.accept(true);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (consumer != null) {
                            consumer.accept(false);
                        }
                    }
                });
    }

    //判断是否超过免费制作次数
    public void checkAiUsageLimit(LifecycleOwner lifecycleOwner, Utils.Consumer<Boolean> freeMakeMethod) {
        // Reports whether another free run remains: true when getKovelyMaxNum() is greater than
        // getKovelyOaidYetNum(). With a max of 3 and 2 used the consumer gets true; with 3 used it
        // gets false. A missing reply or a failure also gives false. Unlike
        // checkFreeMakeAvailable, VIP status is not consulted.
        new ApiRequest(lifecycleOwner).api(new AiUseApi()).request(new HttpCallback<HttpData<AiCount>>() {
            @Override
            public void onSucceed(HttpData<AiCount> result) {
                if (result == null || result.getData() == null) {
                    if (freeMakeMethod != null) {
                        freeMakeMethod.accept(false);
                    }
                } else {
                    AiCount aiCount = result.getData();
                    if (freeMakeMethod != null) {
                        freeMakeMethod.accept(aiCount.getKovelyMaxNum() > aiCount.getKovelyOaidYetNum());
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                if (freeMakeMethod != null) {
                    freeMakeMethod.accept(false);
                }
            }
        });
    }

    /**
     * 检查是否可以免费制作歌曲。
     * <p>
     * 会员直接返回 true
     */
    public void checkFreeMakeAvailable(LifecycleOwner lifecycleOwner, Utils.Consumer<Boolean> freeMakeMethod) {
        // VIP users get true at once without any request, so in that branch the consumer runs
        // before this method returns.
        if (UserUtils.isVip()) {
            if (freeMakeMethod != null) {
                freeMakeMethod.accept(true);
            }
        } else {
            // Non-VIP users get the same AiUseApi call as checkAiUsageLimit, but the comparison
            // uses getMaxNum() and getOaidYetNum() instead of the Kovely counters.
            new ApiRequest(lifecycleOwner).api(new AiUseApi()).request(new HttpCallback<HttpData<AiCount>>() {
                @Override
                public void onSucceed(HttpData<AiCount> result) {
                    if (result == null || result.getData() == null) {
                        if (freeMakeMethod != null) {
                            freeMakeMethod.accept(false);
                        }
                    } else {
                        // For example, a maxNum of 5 with an oaidYetNum of 5 gives false, and 5
                        // with 4 gives true.
                        AiCount aiCount = result.getData();

                        if (freeMakeMethod != null) {
                            //判断是否超过免费制作次数
                            freeMakeMethod.accept(aiCount.getMaxNum() > aiCount.getOaidYetNum());
                        }
                    }
                }

                @Override
                public void onFail(Exception e) {
                    if (freeMakeMethod != null) {
                        freeMakeMethod.accept(false);
                    }
                }
            });
        }
    }

    /**
     * 通过音频url创建ai任务
     *
     * @param type     任务类别
     * @param url      样本资源路径
     * @param fileSize 文件大小（字节）
     * @param title    标题
     * @param icon     图标
     * @param share    是否公开
     */
    public void createAiTask(LifecycleOwner lifecycleOwner, int type, String url, int fileSize,
                             String title, String icon, int share, Utils.Consumer<AiTaskApi.AiTaskData> consumer) {
        // serveType is read from ConfigUtil's getReprintServeType() each time the request is
        // built, so a config change applies to the next task. The created task data reaches the
        // consumer only for status 1, and null otherwise.
        new ApiRequest(lifecycleOwner)
                .api(new AiTaskApi()
                        .setType(type)
                        .setFileUrl(url)
                        .setSize(fileSize)
                        .setServeType(ConfigUtil.getInstance().getReprintServeType())
                        .setShare(share)
                        .setTitle(title)
                        .setIcon(icon))
                .request(new HttpCallback<HttpData<AiTaskApi.AiTaskData>>() {
                    @Override
                    public void onSucceed(HttpData<AiTaskApi.AiTaskData> result) {
                        notifyResult(result, consumer);
                    }

                    @Override
                    public void onFail(Exception e) {
                        notifyFailure(e, consumer);
                    }
                });
    }

    /**
     * Submits a type 51 task for an uploaded resource and reports only its task id. A null
     * consumer returns before any request is sent. Every failure path, including a missing reply
     * or missing data, delivers "" instead of null, so callers test for emptiness.
     */
    public void getAiTaskResult(LifecycleOwner lifecycleOwner, String ossResourceUrl, Utils.Consumer<String> consumer) {
        if (consumer == null) return;

        new ApiRequest(lifecycleOwner)
                .api(new AiTaskApi()
                        .setType(51)
                        .setUrl(ossResourceUrl))
                .request(new HttpCallback<HttpData<AiTaskApi.AiTaskData>>() {

                    @Override
                    public void onSucceed(HttpData<AiTaskApi.AiTaskData> result) {
                        if (result == null || result.getData() == null) {
                            consumer.accept("");
                        } else {
                            AiTaskApi.AiTaskData data = result.getData();
                            if (data == null) {
                                consumer.accept("");
                            } else {
                                consumer.accept(data.getTaskId());
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        consumer.accept("");
                    }
                });
    }

    /**
     * Deletes song works by the id string, passed as given. Status 1 gives true; a null reply,
     * another status or a failure gives false.
     */
    public void deleteSongWork(LifecycleOwner lifecycleOwner, String id, Utils.Consumer<Boolean> consumer) {
        new ApiRequest(lifecycleOwner)
                .api(new SongWorksDelApi()
                        .setIds(id))
                .request(new HttpCallback<HttpData<Object>>() {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        if (result == null) {
                            if (consumer != null) consumer.accept(false);
                        } else {
                            //请求数据status为 1 说明成功
                            if (1 == result.getStatus()) {
                                if (consumer != null) consumer.accept(true);
                            } else {
                                if (consumer != null) consumer.accept(false);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (consumer != null) consumer.accept(false);
                    }
                });
    }

    /**
     * Type 56 task for a resource URL, with the size field fixed at 10000; the task data reaches
     * the consumer for status 1 and null otherwise.
     */
    public void getAiTaskDetail(LifecycleOwner lifecycleOwner, String ossResourceUrl, Utils.Consumer<AiTaskApi.AiTaskData> consumer) {
        new ApiRequest(lifecycleOwner)
                .api(new AiTaskApi()
                        .setType(56)
                        .setUrl(ossResourceUrl)
                        .setSize(10000))
                .request(new HttpCallback<HttpData<AiTaskApi.AiTaskData>>() {
                    @Override
                    public void onSucceed(HttpData<AiTaskApi.AiTaskData> result) {
                        notifyResult(result, consumer);
                    }

                    @Override
                    public void onFail(Exception e) {
                        notifyFailure(e, consumer);
                    }
                });
    }

    /**
     * Creates a type 9 task from an uploaded file, linked to another task through pTaskId.
     * serveType comes from ConfigUtil.selectDefaultChannel() at call time, not from createAiTask's
     * reprint serve type.
     */
    public void createSongTask(LifecycleOwner lifecycleOwner, String s3Url, int size, int share, String pTaskId, String title, Utils.Consumer<AiTaskApi.AiTaskData> consumer) {
        new ApiRequest(lifecycleOwner)
                .api(new AiTaskApi()
                        .setType(9)
                        .setFileUrl(s3Url)
                        .setSize(size)
                        .setServeType(ConfigUtil.getInstance().selectDefaultChannel())
                        .setShare(share)
                        .setPTaskId(pTaskId)
                        .setTitle(title)
                )
                .request(new HttpCallback<HttpData<AiTaskApi.AiTaskData>>() {
                    @Override
                    public void onSucceed(HttpData<AiTaskApi.AiTaskData> result) {
                        notifyResult(result, consumer);
                    }

                    @Override
                    public void onFail(Exception e) {
                        notifyFailure(e, consumer);
                    }
                });
    }

    /**
     * Minimal type 9 task: only file URL, size and serveType are set, leaving share, title and the
     * parent task id unset.
     */
    public void createSimpleSongTask(LifecycleOwner lifecycleOwner, String s3Url, int fileSize, Utils.Consumer<AiTaskApi.AiTaskData> consumer) {
        new ApiRequest(lifecycleOwner)
                .api(new AiTaskApi()
                        .setType(9)
                        .setFileUrl(s3Url)
                        .setSize(fileSize)
                        .setServeType(ConfigUtil.getInstance().selectDefaultChannel())
                )
                .request(new HttpCallback<HttpData<AiTaskApi.AiTaskData>>() {
                    @Override
                    public void onSucceed(HttpData<AiTaskApi.AiTaskData> result) {
                        notifyResult(result, consumer);
                    }

                    @Override
                    public void onFail(Exception e) {
                        notifyFailure(e, consumer);
                    }
                });
    }

    public void getDefaultAiTaskText(LifecycleOwner lifecycleOwner, Utils.Consumer<String> consumer) {
        getAiTaskText(lifecycleOwner, "", consumer);
    }

    /**
     * The prompt is added only when StringUtils.isEmpty(prompt) is false, so getDefaultAiTaskText sends type 59
     * without a prompt. On failure the consumer receives "".
     */
    public void getAiTaskText(LifecycleOwner lifecycleOwner, String prompt, Utils.Consumer<String> consumer) {
        AiTaskApi aiTaskApi = new AiTaskApi()
                .setType(59);
        if (!StringUtils.isEmpty(prompt)) {
            aiTaskApi.setPrompt(prompt);
        }
        // Type 59 request; the reply status is not read, so the description is passed on whenever
        // the nested objects are present.
        new ApiRequest(lifecycleOwner)
                .api(aiTaskApi)
                .request(new HttpCallback<HttpData<AiTaskApi.AiTaskData>>() {
                    @Override
                    public void onSucceed(HttpData<AiTaskApi.AiTaskData> result) {
                        if (result != null && result.getData() != null && result.getData().getTaskResult() != null
                                && result.getData().getTaskResult().getDescInfo() != null) {
                            if (consumer != null) {
                                // The description is read through getTaskResult and getDescInfo;
                                // a payload missing either gives "".
                                consumer.accept(result.getData().getTaskResult().getDescInfo().getDesc());
                            }
                        } else if (consumer != null) {
                            consumer.accept("");
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (consumer != null) {
                            consumer.accept("");
                        }
                    }
                });
    }

    /**
     * Type 9 task that also carries refText, share flag, parent task id and title. The duration
     * argument is sent through setSize, the same field the other type 9 builders fill with a size.
     */
    public void createSongTaskWithParams(LifecycleOwner lifecycleOwner, String s3Url, int duration, String refText, int share, String pTaskId, String title,
                                         Utils.Consumer<AiTaskApi.AiTaskData> consumer) {
        new ApiRequest(lifecycleOwner)
                .api(new AiTaskApi()
                        .setType(9)
                        .setFileUrl(s3Url)
                        .setSize(duration)
                        .setRefText(refText)
                        .setShare(share)
                        .setPTaskId(pTaskId)
                        .setTitle(title)
                        .setServeType(ConfigUtil.getInstance().selectDefaultChannel())
                )
                .request(new HttpCallback<HttpData<AiTaskApi.AiTaskData>>() {
                    @Override
                    public void onSucceed(HttpData<AiTaskApi.AiTaskData> result) {
                        notifyResult(result, consumer);
                    }

                    @Override
                    public void onFail(Exception e) {
                        notifyFailure(e, consumer);
                    }
                });
    }

    /**
     * Submits a type 60 task with subType 2, carrying title, style, lyrics and reference song and
     * vocal; serveType comes from getDefaultSongModelType(). A successful reply follows
     * notifyResult, while a failure may instead run shortageRunnable.
     */
    public void generateSeniorSongsByStyle(LifecycleOwner lifecycleOwner, String title, String style, String lyrics,String referenceSong, String referenceVocal, Utils.Consumer<AiTaskApi.AiTaskData> consumer, Runnable shortageRunnable) {
        new ApiRequest(lifecycleOwner)
                .api(new AiTaskApi()
                        .setType(60)
                        .setSubType(2)
                        .setStyle(style)
                        .setTitle(title)
                        .setLyrics(lyrics)
                        .setReferenceSong(referenceSong)
                        .setReferenceVocal(referenceVocal)
                        .setServeType(ConfigUtil.getInstance().getDefaultSongModelType())
                )
                .request(new HttpCallback<HttpData<AiTaskApi.AiTaskData>>() {
                    @Override
                    public void onSucceed(HttpData<AiTaskApi.AiTaskData> result) {
                        notifyResult(result, consumer);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // If e is not a DataException, or its data is null, the cast or the status
                        // call throws and lands in the catch. There the failure is logged and the
                        // consumer receives null.
                        try {
                            DataException exception = (DataException) e;
                            HttpData<AiTaskApi.AiTaskData> data = (HttpData<AiTaskApi.AiTaskData>) exception.getData();
                            // Status 10001 is kept apart from other failures: only
                            // shortageRunnable runs, and the consumer is not called.
                            if (data.isStatus10001()) {
                                if (shortageRunnable != null) {
                                    shortageRunnable.run();
                                }
                            } else {
                                consumer.accept(null);
                            }
                        } catch (Exception exception) {
                            AppLog.d("generateSeniorSongs", "err:" + exception);
                            if (consumer != null) consumer.accept(null);
                        }
                    }
                });
    }

    /**
     * Type 9 task with refText but no share flag, parent task id or title; serveType again comes
     * from selectDefaultChannel().
     */
    public void createSongTaskByType(LifecycleOwner lifecycleOwner, String s3Url, int duration, String refText, Utils.Consumer<AiTaskApi.AiTaskData> consumer) {
        new ApiRequest(lifecycleOwner)
                .api(new AiTaskApi()
                        .setType(9)
                        .setFileUrl(s3Url)
                        .setSize(duration)
                        .setRefText(refText)
                        .setServeType(ConfigUtil.getInstance().selectDefaultChannel())
                )
                .request(new HttpCallback<HttpData<AiTaskApi.AiTaskData>>() {
                    @Override
                    public void onSucceed(HttpData<AiTaskApi.AiTaskData> result) {
                        notifyResult(result, consumer);
                    }

                    @Override
                    public void onFail(Exception e) {
                        notifyFailure(e, consumer);
                    }
                });
    }

    /**
     * Type 60 task with subType 1, driven by a prompt with a caller-supplied serveType;
     * generateSeniorSongsByDefault calls this with the configured default model type.
     */
    public void generateSeniorSongsById(LifecycleOwner lifecycleOwner, int serveType, String prompt, Utils.Consumer<AiTaskApi.AiTaskData> consumer, Runnable shortageRunnable) {
        new ApiRequest(lifecycleOwner)
                .api(new AiTaskApi()
                        .setType(60)
                        .setSubType(1)
                        .setPrompt(prompt)
                        .setServeType(serveType)
                )
                .request(new HttpCallback<HttpData<AiTaskApi.AiTaskData>>() {
                    @Override
                    public void onSucceed(HttpData<AiTaskApi.AiTaskData> result) {
                        notifyResult(result, consumer);
                    }

                    // Same handling as generateSeniorSongsByStyle: isStatus10001() runs
                    // shortageRunnable, other DataException failures give the consumer null, and
                    // anything else is logged and also gives the consumer null.
                    @Override
                    public void onFail(Exception e) {
                        try {
                            DataException exception = (DataException) e;
                            HttpData<AiTaskApi.AiTaskData> data = (HttpData<AiTaskApi.AiTaskData>) exception.getData();
                            if (data.isStatus10001()) {
                                if (shortageRunnable != null) {
                                    shortageRunnable.run();
                                }
                            } else {
                                consumer.accept(null);
                            }
                        } catch (Exception exception) {
                            AppLog.d("generateSeniorSongs", "err:" + exception);
                            if (consumer != null) consumer.accept(null);
                        }
                    }
                });
    }



    /**
     * Type 1009 task built only from title, icon and share flag; no file URL or size is sent.
     * Results follow notifyResult.
     */
    public void createMusicTask(LifecycleOwner lifecycleOwner, String title, String icon, int share, Utils.Consumer<AiTaskApi.AiTaskData> consumer) {
        new ApiRequest(lifecycleOwner)
                .api(new AiTaskApi()
                        .setType(1009)
                        .setTitle(title)
                        .setIcon(icon)
                        .setShare(share)
                )
                .request(new HttpCallback<HttpData<AiTaskApi.AiTaskData>>() {
                    @Override
                    public void onSucceed(HttpData<AiTaskApi.AiTaskData> result) {
                        notifyResult(result, consumer);
                    }

                    @Override
                    public void onFail(Exception e) {
                        notifyFailure(e, consumer);
                    }
                });
    }

    /**
     * Type 53 task for a resource path and size; getTasksByType lists tasks of this same type.
     */
    public void getAiTaskProgress(LifecycleOwner lifecycleOwner, String resourcePath, int fileSize, Utils.Consumer<AiTaskApi.AiTaskData> consumer) {
        new ApiRequest(lifecycleOwner)
                .api(new AiTaskApi()
                        .setType(53)
                        .setUrl(resourcePath)
                        .setSize(fileSize)
                )
                .request(new HttpCallback<HttpData<AiTaskApi.AiTaskData>>() {
                    @Override
                    public void onSucceed(HttpData<AiTaskApi.AiTaskData> result) {
                        notifyResult(result, consumer);
                    }

                    @Override
                    public void onFail(Exception e) {
                        notifyFailure(e, consumer);
                    }
                });
    }

    /**
     * Type 60 task sourced from an existing item, using createSourceId with createSource 1; no
     * subType, style or serveType is set here.
     */
    public void generateSeniorSongsByLyric(LifecycleOwner lifecycleOwner, String createSourceId, Utils.Consumer<AiTaskApi.AiTaskData> consumer, Runnable shortageRunnable) {
        new ApiRequest(lifecycleOwner)
                .api(new AiTaskApi()
                        .setType(60)
                        .setCreateSourceId(createSourceId)
                        .setCreateSource(1)
                )
                .request(new HttpCallback<HttpData<AiTaskApi.AiTaskData>>() {
                    @Override
                    public void onSucceed(HttpData<AiTaskApi.AiTaskData> result) {
                        notifyResult(result, consumer);
                    }

                    // Same handling as generateSeniorSongsByStyle: isStatus10001() runs
                    // shortageRunnable, other DataException failures give the consumer null, and
                    // anything else is logged and also gives the consumer null.
                    @Override
                    public void onFail(Exception e) {
                        try {
                            DataException exception = (DataException) e;
                            HttpData<AiTaskApi.AiTaskData> data = (HttpData<AiTaskApi.AiTaskData>) exception.getData();
                            if (data.isStatus10001()) {
                                if (shortageRunnable != null) {
                                    shortageRunnable.run();
                                }
                            } else {
                                consumer.accept(null);
                            }
                        } catch (Exception exception) {
                            AppLog.d("generateSeniorSongs", "err:" + exception);
                            if (consumer != null) consumer.accept(null);
                        }
                    }
                });
    }

    /**
     * Closes a subscription by its order subscription id; the reply data reaches the consumer for
     * status 1 and null otherwise.
     */
    public void closeSubscribe(LifecycleOwner lifecycleOwner, int orderSubscribeId, Utils.Consumer<Object> consumer) {
        new ApiRequest(lifecycleOwner)
                .api(new SubscribeCloseApi()
                        .setOrderSubscribeId(orderSubscribeId)
                )
                .request(new HttpCallback<HttpData<Object>>() {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        notifyResult(result, consumer);
                    }

                    @Override
                    public void onFail(Exception e) {
                        notifyFailure(e, consumer);
                    }
                });
    }

    /**
     * Sets isSong to 1 and uses the group as type. Fields left unset keep TmpParam's defaults and
     * are still copied into the request by getAiVoiceTemplates.
     */
    public void getVoiceTemplatesByGroup(LifecycleOwner lifecycleOwner, int groupId, Utils.Consumer<List<AiVoiceTmpApi.AiVoiceTmpData>> consumer) {
        TmpParam param = new TmpParam();
        param.setIsSong(1);
        param.setType(groupId);
        getAiVoiceTemplates(lifecycleOwner, param, consumer);
    }

    /**
     * Sets isText and isCollect only, with no type or keyword.
     */
    public void getVoiceTemplatesDefault(LifecycleOwner lifecycleOwner, Utils.Consumer<List<AiVoiceTmpApi.AiVoiceTmpData>> consumer) {
        TmpParam param = new TmpParam();
        param.setIsText(1);//查询文本
        param.setIsCollect(1);//查询收藏
        getAiVoiceTemplates(lifecycleOwner, param, consumer);
    }

    /**
     * Same as getVoiceTemplatesByGroup, but flags isAudio instead of isSong.
     */
    public void getVoiceTemplatesByGroupId(LifecycleOwner lifecycleOwner, int groupId, Utils.Consumer<List<AiVoiceTmpApi.AiVoiceTmpData>> consumer) {
        TmpParam param = new TmpParam();
        param.setIsAudio(1);//查询录音
        param.setType(groupId);
        getAiVoiceTemplates(lifecycleOwner, param, consumer);
    }

    /**
     * Text counterpart of getVoiceTemplatesByGroupId: isText plus the group as type.
     */
    public void getVoiceTemplatesByTypeId(LifecycleOwner lifecycleOwner, int groupId, Utils.Consumer<List<AiVoiceTmpApi.AiVoiceTmpData>> consumer) {
        TmpParam param = new TmpParam();
        param.setIsText(1);//查询文本

        param.setType(groupId);

        getAiVoiceTemplates(lifecycleOwner, param, consumer);
    }

    /**
     * Sets isSong and isCollect, with no type or keyword.
     */
    public void getRecommendedVoiceTemplates(LifecycleOwner lifecycleOwner, Utils.Consumer<List<AiVoiceTmpApi.AiVoiceTmpData>> consumer) {
        TmpParam param = new TmpParam();
        param.setIsSong(1);//查询翻唱
        param.setIsCollect(1);//查询收藏
        getAiVoiceTemplates(lifecycleOwner, param, consumer);
    }

    /**
     * Searches templates flagged isSong by keyword, using the tag as the keyword.
     */
    public void getVoiceTemplatesByTag(LifecycleOwner lifecycleOwner, String tag, Utils.Consumer<List<AiVoiceTmpApi.AiVoiceTmpData>> consumer) {
        TmpParam param = new TmpParam();
        param.setIsSong(1);//查询翻唱
        param.setKeyword(tag);
        getAiVoiceTemplates(lifecycleOwner, param, consumer);
    }

    /**
     * Searches templates flagged isText by keyword, using the genre as the keyword.
     */
    public void getVoiceTemplatesByGenre(LifecycleOwner lifecycleOwner, String genre, Utils.Consumer<List<AiVoiceTmpApi.AiVoiceTmpData>> consumer) {
        TmpParam param = new TmpParam();
        param.setIsText(1);//查询文本
        param.setKeyword(genre);
        getAiVoiceTemplates(lifecycleOwner, param, consumer);
    }

    /**
     * Searches templates flagged isAudio by keyword.
     */
    public void getVoiceTemplatesByKeyword(LifecycleOwner lifecycleOwner, String key, Utils.Consumer<List<AiVoiceTmpApi.AiVoiceTmpData>> consumer) {
        TmpParam param = new TmpParam();
        param.setIsAudio(1);//查询录音
        param.setKeyword(key);
        getAiVoiceTemplates(lifecycleOwner, param, consumer);
    }

    /**
     * Sets isAudio and isCollect, with no type or keyword.
     */
    public void getFavoriteAudioTemplates(LifecycleOwner lifecycleOwner, Utils.Consumer<List<AiVoiceTmpApi.AiVoiceTmpData>> consumer) {
        TmpParam param = new TmpParam();
        param.setIsAudio(1);//查询录音
        param.setIsCollect(1);//查询收藏
        getAiVoiceTemplates(lifecycleOwner, param, consumer);
    }

    /**
     * Copies all six TmpParam fields into AiVoiceTmpApi, so the wrappers above differ only in
     * which fields they set. Null data, a null list or a failure gives EmptyListUtil's list; an
     * empty list from the server is passed through unchanged.
     */
    public void getAiVoiceTemplates(LifecycleOwner lifecycleOwner, TmpParam param, Utils.Consumer<List<AiVoiceTmpApi.AiVoiceTmpData>> consumer) {
        new ApiRequest(lifecycleOwner)
                .api(new AiVoiceTmpApi()
                        .setKeyword(param.getKeyword())
                        .setType(param.getType())
                        .setIsCollect(param.getIsCollect())
                        .setIsText(param.getIsText())
                        .setIsAudio(param.getIsAudio())
                        .setIsSong(param.getIsSong()))
                .request(new HttpCallback<HttpData<BaseEntity<AiVoiceTmpApi.AiVoiceTmpData>>>() {
                    @Override
                    public void onSucceed(HttpData<BaseEntity<AiVoiceTmpApi.AiVoiceTmpData>> result) {
                        if (result == null || result.getData() == null || result.getData().getList() == null) {
                            EmptyListUtil.deliverEmptyList(consumer);
                        } else {
                            List<AiVoiceTmpApi.AiVoiceTmpData> aiVoiceTypeDataList = result.getData().getList();
                            consumer.accept(aiVoiceTypeDataList);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        EmptyListUtil.deliverEmptyList(consumer);
                    }
                });
    }

    /**
     * Fetches the current subscription details, delivered for status 1 and null otherwise.
     */
    public void getSubscribeDetail(LifecycleOwner lifecycleOwner, Utils.Consumer<SubscribeDetailApi.SubscribeEntity> consumer) {
        new ApiRequest(lifecycleOwner)
                .api(new SubscribeDetailApi()
                )
                .request(new HttpCallback<HttpData<SubscribeDetailApi.SubscribeEntity>>() {
                    @Override
                    public void onSucceed(HttpData<SubscribeDetailApi.SubscribeEntity> result) {
                        notifyResult(result, consumer);
                    }

                    @Override
                    public void onFail(Exception e) {
                        notifyFailure(e, consumer);
                    }
                });
    }

    /**
     * Sets only isAudio before delegating to getAiVoiceTypes.
     */
    public void getVoiceTypesByGroup(LifecycleOwner lifecycleOwner, Utils.Consumer<List<AiVoiceTypeApi.AiVoiceTypeData>> consumer) {
        TmpParam param = new TmpParam();
        param.setIsAudio(1);
        getAiVoiceTypes(lifecycleOwner, param, consumer);
    }

    /**
     * Sets only isSong before delegating to getAiVoiceTypes.
     */
    public void getVoiceTypesByCategory(LifecycleOwner lifecycleOwner, Utils.Consumer<List<AiVoiceTypeApi.AiVoiceTypeData>> consumer) {
        TmpParam param = new TmpParam();
        param.setIsSong(1);
        getAiVoiceTypes(lifecycleOwner, param, consumer);
    }

    /**
     * Sets only isText before delegating to getAiVoiceTypes.
     */
    public void getTextVoiceTypes(LifecycleOwner lifecycleOwner, Utils.Consumer<List<AiVoiceTypeApi.AiVoiceTypeData>> consumer) {
        TmpParam param = new TmpParam();
        param.setIsText(1);
        getAiVoiceTypes(lifecycleOwner, param, consumer);
    }

    /**
     * Forwards only the isAudio, isSong and isText flags; the keyword, type and isCollect in the
     * TmpParam are not sent by this request. A missing list or a failure gives an empty list.
     */
    public void getAiVoiceTypes(LifecycleOwner lifecycleOwner, TmpParam param, Utils.Consumer<List<AiVoiceTypeApi.AiVoiceTypeData>> consumer) {
        new ApiRequest(lifecycleOwner)
                .api(new AiVoiceTypeApi()
                        .setIsAudio(param.getIsAudio())
                        .setIsSong(param.getIsSong())
                        .setIsText(param.getIsText())
                )
                .request(new HttpCallback<HttpData<BaseEntity<AiVoiceTypeApi.AiVoiceTypeData>>>() {
                    @Override
                    public void onSucceed(HttpData<BaseEntity<AiVoiceTypeApi.AiVoiceTypeData>> result) {
                        if (result == null || result.getData() == null || result.getData().getList() == null) {
                            EmptyListUtil.deliverEmptyList(consumer);
                        } else {
                            List<AiVoiceTypeApi.AiVoiceTypeData> aiVoiceTypeDataList = result.getData().getList();
                            consumer.accept(aiVoiceTypeDataList);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        EmptyListUtil.deliverEmptyList(consumer);
                    }
                });

    }

    /**
     * Cancels tasks by the taskIds string, passed as given. True needs a reply with status 1;
     * anything else, or a failure, gives false.
     */
    public void cancelTask(LifecycleOwner lifecycleOwner, String taskIds, Utils.Consumer<Boolean> consumer) {
        new ApiRequest(lifecycleOwner)
                .api(new TaskCancelApi()
                        .setTaskIds(taskIds))
                .request(new HttpCallback<HttpData<Boolean>>() {
                    @Override
                    public void onSucceed(HttpData<Boolean> result) {
                        if (result == null || 1 != result.getStatus()) {
                            if (consumer != null) consumer.accept(false);
                        } else {
                            if (consumer != null) consumer.accept(true);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (consumer != null) consumer.accept(false);
                    }
                });
    }

    /**
     * Deletes tasks with the same rule as cancelTask: status 1 is true, and any other status, a
     * null reply or a failure is false.
     */
    public void deleteTasks(LifecycleOwner lifecycleOwner, String taskIds, Utils.Consumer<Boolean> consumer) {
        new ApiRequest(lifecycleOwner)
                .api(new TaskDelsApi()
                        .setTaskIds(taskIds))
                .request(new HttpCallback<HttpData<Boolean>>() {
                    @Override
                    public void onSucceed(HttpData<Boolean> result) {
                        if (result == null || 1 != result.getStatus()) {
                            if (consumer != null) consumer.accept(false);
                        } else {
                            if (consumer != null) consumer.accept(true);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (consumer != null) consumer.accept(false);
                    }
                });
    }

    /**
     * Looks up one task by id. The status is not read: any reply with data is delivered, while a
     * null reply, null data or a failure gives null.
     */
    public void getTaskDetail(LifecycleOwner lifecycleOwner, String taskId, Utils.Consumer<TaskQueryData> consumer) {
        new ApiRequest(lifecycleOwner)
                .api(new TaskQueryApi()
                        .setTaskId(taskId))
                .request(new HttpCallback<HttpData<TaskQueryData>>() {
                    @Override
                    public void onSucceed(HttpData<TaskQueryData> result) {
                        if (result == null || result.getData() == null) {
                            if (consumer != null) consumer.accept(null);
                        } else {
                            if (consumer != null) consumer.accept(result.getData());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (consumer != null) consumer.accept(null);
                    }
                });
    }

    //人声复刻样板词
    public void getVoiceReprintSamples(LifecycleOwner lifecycleOwner, int groupId, Utils.Consumer<BaseEntity<RecordSample>> consumer) {
        // Fetches sample texts for a group id; the whole BaseEntity is delivered for status 1 and
        // null otherwise.
        new ApiRequest(lifecycleOwner)
                .api(new AiVoiceReprintWriterApi()
                        .setGroupId(groupId))
                .request(new HttpCallback<HttpData<BaseEntity<RecordSample>>>() {
                    @Override
                    public void onSucceed(HttpData<BaseEntity<RecordSample>> result) {
                        notifyResult(result, consumer);
                    }

                    @Override
                    public void onFail(Exception e) {
                        notifyFailure(e, consumer);
                    }
                });
    }

    /**
     * Shares a task. Success here means the reply carries non-null data; the status field is not
     * read, unlike cancelTask and deleteTasks.
     */
    public void shareTask(LifecycleOwner lifecycleOwner, String taskId, Utils.Consumer<Boolean> consumer) {
        new ApiRequest(lifecycleOwner)
                .api(new TaskShareApi()
                        .setTaskId(taskId))
                .request(new HttpCallback<HttpData<Boolean>>() {
                    @Override
                    public void onSucceed(HttpData<Boolean> result) {
                        if (result == null || result.getData() == null) {
                            if (consumer != null) consumer.accept(false);
                        } else {
                            if (consumer != null) consumer.accept(true);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (consumer != null) consumer.accept(false);
                    }
                });

    }

    /**
     * Treats an empty list the same as a missing one, so the consumer gets EmptyListUtil's list in
     * place of the server's empty list.
     */
    public void getVoiceWriterTypes(LifecycleOwner lifecycleOwner, Utils.Consumer<List<AiVoiceWriterTypeApi.AiVoiceWriterTypeData>> consumer) {
        new ApiRequest(lifecycleOwner)
                .api(new AiVoiceWriterTypeApi())
                .request(new HttpCallback<HttpData<BaseEntity<AiVoiceWriterTypeApi.AiVoiceWriterTypeData>>>() {
                    @Override
                    public void onSucceed(HttpData<BaseEntity<AiVoiceWriterTypeApi.AiVoiceWriterTypeData>> result) {
                        if (result == null || result.getData() == null) {
                            EmptyListUtil.deliverEmptyList(consumer);
                        } else {
                            List<AiVoiceWriterTypeApi.AiVoiceWriterTypeData> aiVoiceWriterTypeDataList = result.getData().getList();
                            if (aiVoiceWriterTypeDataList == null || aiVoiceWriterTypeDataList.isEmpty()) {
                                EmptyListUtil.deliverEmptyList(consumer);
                            } else {
                                consumer.accept(aiVoiceWriterTypeDataList);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        EmptyListUtil.deliverEmptyList(consumer);
                    }
                });
    }

    //合成人声
    public void createVoiceTask(LifecycleOwner lifecycleOwner, int aiModelId, String words, String emo, float speed, String taskId,
                                Utils.Consumer<AiTaskApi.AiTaskData> consumer,
                                Utils.Consumer<String> errorConsumer) {
        // Synthesis task built from template id, text, emotion, speed and task id, with size set
        // to words.length(); a 12-character text sends 12. No type is set here. On success the
        // reply data is passed on without a status check. On failure errorConsumer receives the
        // exception's localized message, and consumer is not called.
        new ApiRequest(lifecycleOwner)
                .api(new AiTaskApi()
                        .setTmpId(aiModelId)
                        .setText(words)
                        .setEmo(emo)
                        .setSize(words.length())
                        .setSpeed(speed)
                        .setTaskId(taskId)
                )
                .request(new HttpCallback<HttpData<AiTaskApi.AiTaskData>>() {
                    @Override
                    public void onSucceed(HttpData<AiTaskApi.AiTaskData> result) {
                        if (consumer != null) {
                            consumer.accept(result.getData());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (errorConsumer != null) {
                            errorConsumer.accept(e.getLocalizedMessage());
                        }
                    }
                });
    }

    /**
     * Type 57 with subType 0, keyed by template id and file URL; createCoverTask is the subType 1
     * form keyed by task id.
     */
    public void createVocalAiTask(LifecycleOwner lifecycleOwner, int aiTemplateId, String fileUrl, Utils.Consumer<AiTaskApi.AiTaskData> consumer) {
        new ApiRequest(lifecycleOwner)
                .api(new AiTaskApi()
                        .setTmpId(aiTemplateId)
                        .setFileUrl(fileUrl)
                        .setSubType(0)
                        .setType(57))
                .request(new HttpCallback<HttpData<AiTaskApi.AiTaskData>>() {
                    @Override
                    public void onSucceed(HttpData<AiTaskApi.AiTaskData> result) {
                        notifyResult(result, consumer);
                    }

                    @Override
                    public void onFail(Exception e) {
                        notifyFailure(e, consumer);
                    }
                });
    }

    //收藏
    public void collectItem(LifecycleOwner lifecycleOwner, int type, int status, String id, Utils.Consumer<Object> consumer) {
        // General collect call with a caller-chosen type; collectSong is this with type 2. Results
        // follow notifyResult.
        new ApiRequest(lifecycleOwner)
                .api(new CollectApi()
                        .setStatus(status)
                        .setObjIds(id)
                        .setType(type))
                .request(new HttpCallback<HttpData<Object>>() {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        notifyResult(result, consumer);
                    }

                    @Override
                    public void onFail(Exception e) {
                        notifyFailure(e, consumer);
                    }
                });
    }

    /**
     * Fetches the song prompt type list; a missing list or a failure gives an empty list.
     */
    public void getSongPromptTypes(LifecycleOwner lifecycleOwner, Utils.Consumer<List<PromptTypeBean>> listConsumer) {
        new ApiRequest(lifecycleOwner).api(new SongPromptTypeApi())
                .request(new HttpCallback<HttpData<BaseEntity<PromptTypeBean>>>() {
                    @Override
                    public void onSucceed(HttpData<BaseEntity<PromptTypeBean>> httpData) {
                        if (httpData.getData() == null || httpData.getData().getList() == null) {
                            EmptyListUtil.deliverEmptyList(listConsumer);
                        } else {
                            listConsumer.accept(httpData.getData().getList());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        EmptyListUtil.deliverEmptyList(listConsumer);
                    }
                });
    }

    /**
     * Type 57 with subType 1, keyed by an existing task id and a file URL rather than by template
     * id.
     */
    public void createCoverTask(LifecycleOwner lifecycleOwner, String taskId, String fileUrl, Utils.Consumer<AiTaskApi.AiTaskData> consumer) {
        new ApiRequest(lifecycleOwner)
                .api(new AiTaskApi()
                        .setTaskId(taskId)
                        .setFileUrl(fileUrl)
                        .setSubType(1)
                        .setType(57))
                .request(new HttpCallback<HttpData<AiTaskApi.AiTaskData>>() {
                    @Override
                    public void onSucceed(HttpData<AiTaskApi.AiTaskData> result) {
                        notifyResult(result, consumer);
                    }

                    @Override
                    public void onFail(Exception e) {
                        notifyFailure(e, consumer);
                    }
                });
    }

    /**
     * Pages through type 53 tasks, the type getAiTaskProgress submits. A null consumer is skipped;
     * a missing list or a failure gives an empty list.
     */
    public void getTasksByType(LifecycleOwner lifecycleOwner, int page, Utils.Consumer<List<TaskQueryData>> consumer) {
        new ApiRequest(lifecycleOwner)
                .api(new TaskQueryAllApi()
                        .setPage(page)
                        .setType(53)
                )
                .request(new HttpCallback<HttpData<BaseEntity<TaskQueryData>>>() {
                    @Override
                    public void onSucceed(HttpData<BaseEntity<TaskQueryData>> httpData) {
                        if (httpData == null || httpData.getData() == null || httpData.getData().getList() == null) {
                            if (consumer != null) EmptyListUtil.deliverEmptyList(consumer);
                        } else {
                            List<TaskQueryData> taskQueryDataList = httpData.getData().getList();
                            if (consumer != null) consumer.accept(taskQueryDataList);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (consumer != null) {
                            EmptyListUtil.deliverEmptyList(consumer);
                        }
                    }
                });
    }

    /**
     * Sends LoginApi with no fields set and delivers the LoginResult for status 1, null otherwise.
     */
    public void getLoginStatus(LifecycleOwner lifecycleOwner, Utils.Consumer<LoginResult> consumer) {
        new ApiRequest(lifecycleOwner)
                .api(new LoginApi())
                .request(new HttpCallback<HttpData<LoginResult>>() {
                    @Override
                    public void onSucceed(HttpData<LoginResult> result) {
                        notifyResult(result, consumer);
                    }

                    @Override
                    public void onFail(Exception e) {
                        notifyFailure(e, consumer);
                    }
                });
    }

    /**
     * Fetches collected workshop templates with type 0. An empty list is treated like a missing
     * one and replaced by EmptyListUtil's list.
     */
    public void getWorkshopTemplates(LifecycleOwner lifecycleOwner, Utils.Consumer<List<WorkshopTmpApi.WorkshopTmpData>> consumer) {
        new ApiRequest(lifecycleOwner)
                .api(new WorkshopTmpApi()
                        .setIsCollect(1)//查询收藏
                        .setType(0))
                .request(new HttpCallback<HttpData<BaseEntity<WorkshopTmpApi.WorkshopTmpData>>>() {
                    @Override
                    public void onSucceed(HttpData<BaseEntity<WorkshopTmpApi.WorkshopTmpData>> result) {
                        if (result == null || result.getData() == null || result.getData().getList() == null || result.getData().getList().isEmpty()) {
                            if (consumer != null) EmptyListUtil.deliverEmptyList(consumer);
                        } else {
                            if (consumer != null) consumer.accept(result.getData().getList());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (consumer != null) EmptyListUtil.deliverEmptyList(consumer);
                    }
                });
    }

    /**
     * Creates a task from text with subType fixed at 2 and size equal to content.length(). Success
     * hands the reply data to consumer without checking status. Failure is split three ways:
     * isStatus10001() runs shortRun, any other DataException sends e's localized message to
     * errorConsumer, and if inspecting e throws, for example when e is not a DataException, that
     * exception's message is sent instead.
     */
    public void createSongFromText(LifecycleOwner lifecycleOwner, String taskId, String content, Utils.Consumer<AiTaskApi.AiTaskData> consumer, Runnable shortRun,
                                   Utils.Consumer<String> errorConsumer) {
        int subType = 2;
        new ApiRequest(lifecycleOwner)
                .api(new AiTaskApi()
                        .setTaskId(taskId)
                        .setText(content)
                        .setSubType(subType)
                        .setSize(content.length()))
                .request(new HttpCallback<HttpData<AiTaskApi.AiTaskData>>() {
                    @Override
                    public void onSucceed(HttpData<AiTaskApi.AiTaskData> result) {
                        if (consumer != null) consumer.accept(result.getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        try {
                            DataException exception = (DataException) e;
                            HttpData<AiTaskApi.AiTaskData> data = (HttpData<AiTaskApi.AiTaskData>) exception.getData();
                            if (data.isStatus10001()) {
                                if (shortRun != null) {
                                    shortRun.run();
                                }
                            } else {
                                if (errorConsumer != null) {
                                    errorConsumer.accept(e.getLocalizedMessage());
                                }
                            }
                        } catch (Exception exception) {
                            if (errorConsumer != null) {
                                errorConsumer.accept(exception.getLocalizedMessage());
                            }
                        }
                    }
                });
    }


    /**
     * 通过文件创建ai人声任务
     *
     * @param lifecycleOwner 生命周期
     * @param aiTemplateId   音色id
     * @param file           文件地址
     * @param aiSeconds      时长
     * @param consumer       创建任务结果
     * @param errorConsumer  错误信息
     */
    public void createDemoTask(LifecycleOwner lifecycleOwner, int aiTemplateId, String file, int aiSeconds,
                               Utils.Consumer<AiTaskApi.AiTaskData> consumer,
                               Utils.Consumer<String> errorConsumer) {
        // Type 8 task with subType 1 from an uploaded file, with aiSeconds placed in the size
        // field. Success passes the data on without a status check; failure passes the localized
        // message to errorConsumer. getSuccessTasks lists tasks of this type.
        new ApiRequest(lifecycleOwner)
                .api(new AiTaskApi()
                        .setTmpId(aiTemplateId)
                        .setFileUrl(file)
                        .setSubType(1)
                        .setSize(aiSeconds)
                        .setType(8))
                .request(new HttpCallback<HttpData<AiTaskApi.AiTaskData>>() {
                    @Override
                    public void onSucceed(HttpData<AiTaskApi.AiTaskData> result) {
                        if (consumer != null) consumer.accept(result.getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (errorConsumer != null) {
                            errorConsumer.accept(e.getLocalizedMessage());
                        }
                    }
                });
    }

    /**
     * Ignores the exception and hands null to the consumer, so every notifyFailure path means no
     * result. The consumer is not null-checked here; notifyResult checks before calling it.
     */
    public final <T> void notifyFailure(Exception e, Utils.Consumer<T> consumer) {
        consumer.accept(null);
    }


    /**
     * Central status rule for single-object replies: only status 1 counts as success and forwards
     * getData(), which may itself be null. Any other status, such as 0, or a null reply builds an
     * Exception describing the reply and routes it to notifyFailure, so the consumer receives
     * null. A null consumer is skipped on both branches.
     */
    public final <T> void notifyResult(HttpData<T> result, Utils.Consumer<T> consumer) {
        if (result != null && 1 == result.getStatus()) {
            if (consumer != null) consumer.accept(result.getData());
        } else {
            if (consumer != null) {
                notifyFailure(new Exception("result:" + result), consumer);
            }
        }
    }

    /**
     * Runs generateSeniorSongsById with getDefaultSongModelType() as the serve type, the same
     * value generateSeniorSongsByStyle sets.
     */
    public void generateSeniorSongsByDefault(LifecycleOwner lifecycleOwner, String prompt,Utils.Consumer<AiTaskApi.AiTaskData> consumer, Runnable shortageRunnable) {
        generateSeniorSongsById(lifecycleOwner, ConfigUtil.getInstance().getDefaultSongModelType(), prompt, consumer, shortageRunnable);

    }
    /**
     * Reads a remote file's size with an OkHttp HEAD request and formats it through FileSizeUtil.
     * execute() blocks the calling thread, so this must run off the Android main thread. Any path
     * without a usable size returns "0K".
     */
    public String getRemoteFileSize(String fileUrl) {
        // URLs not beginning with http return "0K" without touching the network; fileUrl must be
        // non-null.
        if (!fileUrl.startsWith("http") && !fileUrl.startsWith("https")) {
            return "0K";
        }
        OkHttpClient client = new OkHttpClient();
        // head() asks only for headers, so the file body is not downloaded.
        Request request = new Request.Builder().addHeader("Accept-Encoding", "identity") //不压缩，返回原始 Content-Length
                .url(fileUrl).head().build();
        // try-with-resources closes the Response on every path, including the early returns
        // inside.
        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful()) {
                String size = response.header("Content-Length");

                // A missing or empty Content-Length header gives "0K" instead of a parse.
                if (StringUtils.isEmpty(size)) {
                    return "0K";
                }
                // For example, a header of 2048 is parsed to 2048L and passed to formatSize.
                return FileSizeUtil.formatSize(Long.parseLong(size));
            }
        } catch (IOException ignored) {
        }
        // Reached on a non-successful status code, or after an IOException, which is swallowed.
        return "0K";
    }
}
