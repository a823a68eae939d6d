package com.http.okhttp.api;
public class Api {
    public static void addDispatchOrder(Void p0, Void p1, Void p2, Void p3, Void p4, Void p5, Void p6) {}
    public static void addGiftHistory(Void p0, Void p1) {}
    public static void add_my_voice_bank(Void p0, Void p1, Void p2, Void p3, Void p4) {}
    public static void agreeMic(Void p0, Void p1, Void p2, Void p3, Void p4) {}
    public static void buyBoxGift(Void p0, Void p1, Void p2, Void p3) {}
    public static void cancelApply(Void p0, Void p1) {}
    public static void cancelVideoCall(Void p0) {}
    public static void cancleGameAuth(Void p0, Void p1) {}
    public static void cantSpeak(Void p0, Void p1, Void p2, Void p3) {}
    public static void checkAppVer(Void p0) {}
    public static void checkPushDetectionPermission(Void p0, Void p1) {}
    public static void checkVoiceIsPwd(Void p0, Void p1) {}
    public static void clickSignIn(Void p0) {}
    public static void collectRoom(Void p0, Void p1) {}
    public static void creatLiveSetting(Void p0, Void p1, Void p2, Void p3, Void p4, Void p5) {}
    public static void delectUserImage(Void p0, Void p1, Void p2, Void p3) {}
    public static void deleteAccount(Void p0, Void p1, Void p2) {}
    public static void deleteDynamicCommon(Void p0, Void p1) {}
    public static void deleteEvaluate(Void p0, Void p1) {}
    public static void deleteMyVideo(Void p0, Void p1) {}
    public static void doCheckIsNeedCharging(Void p0, Void p1, Void p2) {}
    public static void doFollowVideo(Void p0, Void p1, Void p2, Void p3) {}
    public static void doGetGiftEarningsUser(Void p0, Void p1) {}
    public static void doGetReportList(Void p0) {}
    public static void doGetVideo(Void p0, Void p1, Void p2, Void p3) {}
    public static void doLoveTheUser(Void p0, Void p1, Void p2, Void p3) {}
    public static void doPlatAuthLogin(Void p0, Void p1, Void p2, Void p3, Void p4, Void p5, Void p6) {}
    public static void doPrivateChat(Void p0, Void p1) {}
    public static void doReplyVideoCall(Void p0, Void p1, Void p2, Void p3, Void p4, Void p5) {}
    public static void doReportUser(Void p0, Void p1, Void p2) {}
    public static void doRequest1v1UserList(Void p0, Void p1, Void p2, Void p3, Void p4, Void p5, Void p6, Void p7, Void p8, Void p9) {}
    public static void doRequestBlackUser(Void p0, Void p1) {}
    public static void doRequestCharge(Void p0, Void p1, Void p2, Void p3, Void p4) {}
    public static void doRequestDelDynamic(Void p0, Void p1, Void p2, Void p3) {}
    public static void doRequestDynamicLike(Void p0, Void p1, Void p2, Void p3) {}
    public static void doRequestGetDynamicCommonList(Void p0, Void p1, Void p2, Void p3, Void p4) {}
    public static void doRequestGetDynamicZanList(Void p0, Void p1, Void p2, Void p3, Void p4) {}
    public static void doRequestGetIsAuth(Void p0, Void p1, Void p2) {}
    public static void doRequestGetOSSInfo(Void p0, Void p1, Void p2) {}
    public static void doRequestGetVoiceResetCharmStatus(Void p0, Void p1) {}
    public static void doRequestGetWealthPageInfo(Void p0) {}
    public static void doRequestPerfectInfo(Void p0, Void p1, Void p2, Void p3, Void p4, Void p5, Void p6) {}
    public static void doRequestPublishCommon(Void p0, Void p1, Void p2, Void p3, Void p4) {}
    public static void doRequestReplyCommon(Void p0, Void p1, Void p2, Void p3) {}
    public static void doRequestSearchRoom(Void p0, Void p1) {}
    public static void doRequestSubmitUnionId(Void p0, Void p1) {}
    public static void doRequestVoiceReset(Void p0, Void p1, Void p2) {}
    public static void doRequestVoiceResetCharm(Void p0, Void p1) {}
    public static void doSubscribe(Void p0, Void p1, Void p2, Void p3) {}
    public static void doUploadShortVideo(Void p0, Void p1, Void p2, Void p3, Void p4, Void p5, Void p6, Void p7, Void p8, Void p9, Void p10) {}
    public static void doVideoCallTimeCharging(Void p0) {}
    public static void dontWantKnow(Void p0, Void p1) {}
    public static void editChatPrice(Void p0, Void p1, Void p2) {}
    public static void followUser(Void p0, Void p1) {}
    public static void getAboutDataList(Void p0, Void p1, Void p2, Void p3, Void p4) {}
    public static void getAccompanyHomeData(Void p0, Void p1, Void p2, Void p3, Void p4, Void p5, Void p6, Void p7) {}
    public static void getAccompanyHomeData(Void p0, Void p1, Void p2, Void p3, Void p4, Void p5, Void p6, Void p7, Void p8) {}
    public static void getAdminList(Void p0, Void p1) {}
    public static void getAgoraToken(Void p0, Void p1) {}
    public static void getAnchorCerData(Void p0) {}
    public static void getAnchorCerInfo(Void p0) {}
    public static void getAnchorUnionData(Void p0) {}
    public static void getAudioInfo(Void p0, Void p1) {}
    public static void getAuthGame(Void p0) {}
    public static void getAuthState(Void p0, Void p1, Void p2) {}
    public static void getBackGroundList(Void p0, Void p1) {}
    public static void getBanSpeechList(Void p0, Void p1) {}
    public static void getBoxListInfo(Void p0) {}
    public static void getBoxPriceListInfo(Void p0, Void p1) {}
    public static void getCertificationState(Void p0) {}
    public static void getClassData(Void p0, Void p1, Void p2) {}
    public static void getCommentSignList(Void p0, Void p1) {}
    public static void getCommentsList(Void p0, Void p1, Void p2, Void p3, Void p4) {}
    public static void getCommunityData(Void p0) {}
    public static void getConfigData(Void p0) {}
    public static void getConfirmOrder(Void p0, Void p1) {}
    public static void getConsumptionListData(Void p0, Void p1, Void p2, Void p3, Void p4, Void p5) {}
    public static void getDispatchCenterList(Void p0, Void p1) {}
    public static void getDispatchManagerList(Void p0, Void p1) {}
    public static void getDispatchOrderInfo(Void p0, Void p1) {}
    public static void getDispatchRoomHallList(Void p0, Void p1) {}
    public static void getDynamicData(Void p0, Void p1) {}
    public static void getDynamicList(Void p0, Void p1, Void p2, Void p3, Void p4, Void p5, Void p6) {}
    public static void getDynamicUserist(Void p0, Void p1, Void p2) {}
    public static void getEmoj(Void p0) {}
    public static void getFansDataList(Void p0, Void p1, Void p2, Void p3, Void p4) {}
    public static void getFansRankList(Void p0, Void p1, Void p2) {}
    public static void getFliterData(Void p0, Void p1, Void p2, Void p3) {}
    public static void getFollowVoiceList(Void p0, Void p1) {}
    public static void getFollowVoiceList(Void p0, Void p1, Void p2) {}
    public static void getFriendsDataList(Void p0, Void p1, Void p2, Void p3, Void p4) {}
    public static void getGameInfoData(Void p0, Void p1) {}
    public static void getGameList(Void p0) {}
    public static void getGameListData(Void p0, Void p1) {}
    public static void getGameSearchData(Void p0, Void p1) {}
    public static void getHallTypes(Void p0) {}
    public static void getHistoryData(Void p0, Void p1, Void p2) {}
    public static void getHomeBannerData(Void p0, Void p1) {}
    public static void getHostList(Void p0, Void p1) {}
    public static void getInRoomFloatInfo(Void p0) {}
    public static void getIncomeData(Void p0, Void p1, Void p2) {}
    public static void getIncomeGiftList(Void p0, Void p1, Void p2) {}
    public static void getIncomeTypeData(Void p0) {}
    public static void getLabelOrderList(Void p0, Void p1, Void p2) {}
    public static void getLiveAllRankList(Void p0, Void p1, Void p2) {}
    public static void getLiveFansRankList(Void p0, Void p1, Void p2, Void p3) {}
    public static void getLiveHeatInfo(Void p0, Void p1) {}
    public static void getLiveRankList(Void p0, Void p1, Void p2, Void p3) {}
    public static void getLiveRoomInfo(Void p0, Void p1, Void p2) {}
    public static void getLiveUserList(Void p0, Void p1, Void p2) {}
    public static void getLiveUsers(Void p0, Void p1, Void p2) {}
    public static void getMakeFriendVoiceList(Void p0, Void p1) {}
    public static void getMeetHallTypes(Void p0, Void p1) {}
    public static void getMeetRecommendData(Void p0, Void p1) {}
    public static void getMeetRollImage(Void p0, Void p1, Void p2, Void p3) {}
    public static void getMeetUserList(Void p0, Void p1, Void p2, Void p3, Void p4) {}
    public static void getMusicList(Void p0, Void p1) {}
    public static void getMyDynamicList(Void p0, Void p1, Void p2, Void p3, Void p4) {}
    public static void getMyVideoPageList(Void p0, Void p1, Void p2, Void p3, Void p4) {}
    public static void getOccupationList(Void p0, Void p1, Void p2) {}
    public static void getOfficialCertificationState(Void p0) {}
    public static void getOfficialCertificationType(Void p0) {}
    public static void getOrderConfigData(Void p0, Void p1, Void p2, Void p3) {}
    public static void getOrderData(Void p0, Void p1, Void p2) {}
    public static void getOrderDetailsList(Void p0, Void p1, Void p2, Void p3) {}
    public static void getOrderList(Void p0, Void p1, Void p2) {}
    public static void getPayListRules(Void p0) {}
    public static void getRankListData(Void p0, Void p1, Void p2, Void p3, Void p4, Void p5) {}
    public static void getRealNameCerInfo(Void p0) {}
    public static void getRecommendData(Void p0, Void p1) {}
    public static void getRewardRankData(Void p0, Void p1, Void p2) {}
    public static void getRoomEarnings(Void p0, Void p1) {}
    public static void getRoomEndData(Void p0, Void p1) {}
    public static void getSeeEvaluate(Void p0, Void p1, Void p2, Void p3) {}
    public static void getSignInData(Void p0) {}
    public static void getSkillListData(Void p0, Void p1) {}
    public static void getTaskListData(Void p0) {}
    public static void getTencentConfig(Void p0) {}
    public static void getThemeData(Void p0) {}
    public static void getToEvaluate(Void p0, Void p1, Void p2, Void p3, Void p4, Void p5, Void p6) {}
    public static void getUpList(Void p0, Void p1) {}
    public static void getUpMicApplyList(Void p0, Void p1) {}
    public static void getUserAudioList(Void p0, Void p1, Void p2) {}
    public static void getUserConsumptionListData(Void p0, Void p1, Void p2, Void p3, Void p4) {}
    public static void getUserData(Void p0, Void p1) {}
    public static void getUserDataAtCompile(Void p0, Void p1, Void p2) {}
    public static void getUserDataByMe(Void p0, Void p1, Void p2) {}
    public static void getUserHomePageDetailInfo(Void p0, Void p1, Void p2, Void p3) {}
    public static void getUserHomePageInfo(Void p0, Void p1, Void p2, Void p3) {}
    public static void getUserInfoData(Void p0, Void p1, Void p2, Void p3) {}
    public static void getUserIsVip(Void p0) {}
    public static void getUserLookHistory(Void p0, Void p1) {}
    public static void getVideoList(Void p0, Void p1, Void p2, Void p3) {}
    public static void getVoiceList(Void p0, Void p1, Void p2) {}
    public static void getVoiceMeetData(Void p0, Void p1) {}
    public static void getVoiceThree(Void p0, Void p1) {}
    public static void getVoiceThreeList(Void p0, Void p1) {}
    public static void getVoiceUserInfo(Void p0, Void p1, Void p2, Void p3) {}
    public static void getWaitMicList(Void p0, Void p1) {}
    public static void getWallertData(Void p0) {}
    public static void getWantKnowData(Void p0, Void p1) {}
    public static void getWholeEvaluate(Void p0, Void p1, Void p2, Void p3, Void p4) {}
    public static void getWithDrawInfo(Void p0) {}
    public static void get_banned_list(Void p0, Void p1) {}
    public static void handUpVideoCall(Void p0) {}
    public static void isAuth(Void p0) {}
    public static void isBanVoice(Void p0, Void p1) {}
    public static void isBingingMobile(Void p0) {}
    public static void judge_music(Void p0, Void p1) {}
    public static void kickOutUser(Void p0, Void p1, Void p2) {}
    public static void leaveMic(Void p0, Void p1, Void p2, Void p3) {}
    public static void likeAudio(Void p0, Void p1) {}
    public static void managerMyVoice(Void p0, Void p1, Void p2) {}
    public static void micMangerCloseMic(Void p0, Void p1, Void p2, Void p3) {}
    public static void pushCertificationInfo(Void p0, Void p1, Void p2, Void p3, Void p4, Void p5) {}
    public static void quitRoom(Void p0, Void p1) {}
    public static void randomEmoj(Void p0, Void p1) {}
    public static void relseDispatchData(Void p0, Void p1) {}
    public static void requestCheckFindBossPermissions(Void p0) {}
    public static void requestGetFindBoss(Void p0, Void p1) {}
    public static void requestGetLabelList(Void p0) {}
    public static void requestGetPlayLabelList(Void p0) {}
    public static void requestGetRankDesc(Void p0) {}
    public static void requestSaveLikePlayTag(Void p0, Void p1, Void p2) {}
    public static void requestSavePlayUserPlayTag(Void p0, Void p1) {}
    public static void requestUpdateMicStatus(Void p0, Void p1, Void p2, Void p3) {}
    public static void requestVideoCall(Void p0, Void p1, Void p2, Void p3) {}
    public static void saveUserDataAtCompile(Void p0, Void p1, Void p2, Void p3, Void p4, Void p5, Void p6, Void p7, Void p8, Void p9, Void p10, Void p11, Void p12, Void p13, Void p14, Void p15) {}
    public static void saveUserDataLadel(Void p0, Void p1) {}
    public static void searchMusic(Void p0, Void p1) {}
    public static void selectToPay(Void p0, Void p1, Void p2, Void p3, Void p4) {}
    public static void sendAuthInfo(Void p0, Void p1, Void p2, Void p3, Void p4) {}
    public static void sendAuthInfoNew(Void p0, Void p1, Void p2) {}
    public static void sendBagGift(Void p0, Void p1, Void p2, Void p3, Void p4) {}
    public static void sendCodeByLogout(Void p0, Void p1) {}
    public static void sendGift(Void p0, Void p1, Void p2, Void p3, Void p4, Void p5) {}
    public static void setAdmin(Void p0, Void p1, Void p2, Void p3) {}
    public static void setEvaluationData(Void p0, Void p1, Void p2, Void p3, Void p4) {}
    public static void setGameSett(Void p0, Void p1) {}
    public static void setHost(Void p0, Void p1, Void p2, Void p3) {}
    public static void setMicMute(Void p0, Void p1, Void p2, Void p3) {}
    public static void setRoomDetail(Void p0, Void p1, Void p2, Void p3, Void p4) {}
    public static void setShareInfo(Void p0, Void p1) {}
    public static void setWheatStatus(Void p0, Void p1, Void p2, Void p3) {}
    public static void submitOrder(Void p0, Void p1, Void p2, Void p3, Void p4, Void p5) {}
    public static void toLeaveMic(Void p0, Void p1) {}
    public static void toPushFeedBack(Void p0, Void p1, Void p2, Void p3) {}
    public static void toReSendGift(Void p0, Void p1, Void p2, Void p3, Void p4, Void p5, Void p6) {}
    public static void toUploadOfficialData(Void p0, Void p1, Void p2) {}
    public static void toUploadRealNameData(Void p0, Void p1, Void p2, Void p3, Void p4, Void p5) {}
    public static void toWithDraw(Void p0, Void p1) {}
    public static void upMic(Void p0, Void p1, Void p2) {}
    public static void updateAnnouncement(Void p0, Void p1, Void p2) {}
    public static void updateVoiceSetting(Void p0, Void p1, Void p2, Void p3, Void p4, Void p5, Void p6, Void p7, Void p8) {}
    public static void uploadAnchorCerData(Void p0, Void p1, Void p2) {}
    public static void uploadPublishInformationData(Void p0, Void p1, Void p2, Void p3, Void p4, Void p5, Void p6, Void p7, Void p8, Void p9, Void p10, Void p11, Void p12) {}
    public static void voice_up(Void p0, Void p1, Void p2, Void p3) {}
}
