package com.fenbetor.gad.jlrsapp.api;

import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.AppHelper;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.model.JydjInfoModel;
import com.fenbetor.gad.jlrsapp.model.NeedCommitField;
import com.fenbetor.gad.jlrsapp.model.SydjInfoModel;
import com.fenbetor.gad.jlrsapp.model.User;
import com.fenbetor.gad.jlrsapp.model.ZyjnjdBmModel;
import com.fenbetor.gad.jlrsapp.model.jyUserInfoModel;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 服务端接口
 */
public class NetWorkApi extends BaseApi {

    /**
     * 获取新的接入凭据，返回内容里还有最新版本信息 lastVersion
     */
    public static void renewAccessToken(final ResultCallback callback) {
        post("renewAccessToken", new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                AppHelper.getInstance().setProperty("accessToken", result.resultBody.optString("accessToken"));
                callback.onSuccess(result);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }

    public static void logout(ResultCallback callback) {
        post("logout", callback);
    }

    public static void queryAPPYW(String cityId, String parentId, ResultCallback callback) {
        post("queryAPPYW", callback, "aab301", cityId, "parentId", parentId);
    }

    public static void querySignNo(ResultCallback callback) {
        post("querySignNo", callback, "aac002", AppContext.getInstance().getUserInfo().getAac002());
    }

    public static void queryEssCard(ResultCallback callback) {
        post("queryEssCard", callback, "aac002", AppContext.getInstance().getUserInfo().getAac002());
    }

    /**
     * 密码登录第一步：校验账号密码，返回账号绑定的手机号 telephone
     */
    public static void login(String account, String password, ResultCallback callback) {
        post("login", callback, "account", account, "password", password);
    }

    public static void sendFirstCheckCode(String tel, ResultCallback callback) {
        post("sendFirstCheckCode", callback, "tel", tel);
    }

    public static void loginByCode(String tel, String code, String password, String accessToken, String channelId, ResultCallback callback) {
        post("loginByCode", callback, "tel", tel, "code", code, "password", password,
                "accessToken", accessToken, "channelId", channelId);
    }

    /**
     * 人脸登录，成功后保存登录用户
     */
    public static void loginByFace(String base64Image, String idCard, String channelId, String accessToken, final ResultCallback callback) {
        post("loginByFace", new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                User user = new User();
                try {
                    jsonToUser(result.resultBody, user);
                } catch (JSONException e) {
                    callback.onError(e);
                    return;
                }
                AppContext.getInstance().saveUserInfo(user);
                callback.onSuccess(result);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        }, "image", base64Image, "idCard", idCard, "channelId", channelId, "accessToken", accessToken);
    }

    public static void jsonToUser(JSONObject json, User user) throws JSONException {
        user.setLoginname(json.getString("loginname"));
        user.setAae004(json.optString("aae004"));
        user.setAae005(json.getString("aae005"));
        user.setAac002(json.getString("aac002"));
        user.setAac001(json.optString("aac001"));
        user.setAuthlevel(json.optString("authlevel"));
    }

    public static void checkPhone(String phone, ResultCallback callback) {
        post("checkPhone", callback, "telephone", phone);
    }

    public static void checkUsername(String username, ResultCallback callback) {
        post("checkUsername", callback, "username", username);
    }

    public static void sendRegCaptcha(String phone, ResultCallback callback) {
        post("sendRegCaptcha", callback, "telephone", phone);
    }

    public static void register(String username, String realName, String cardType, String cardNumber, String password,
                                String telephone, String code, ResultCallback callback) {
        post("register", callback, "username", username, "realName", realName, "cardType", cardType,
                "idCard", cardNumber, "password", password, "telephone", telephone, "code", code);
    }

    public static void sendForgetUsernameCode(String name, String telephone, String idCard, ResultCallback callback) {
        post("sendForgetUsernameCode", callback, "realName", name, "telephone", telephone, "idCard", idCard);
    }

    public static void forgetUsername(String name, String idCard, String telephone, String code, ResultCallback callback) {
        post("forgetUsername", callback, "realName", name, "idCard", idCard, "telephone", telephone, "code", code);
    }

    public static void sendForgetPwdCode(String username, String telephone, ResultCallback callback) {
        post("sendForgetPwdCode", callback, "username", username, "telephone", telephone);
    }

    public static void forgetPwd(String username, String realName, String cardType, String password, String idCard,
                                 String telephone, String code, ResultCallback callback) {
        post("forgetPwd", callback, "username", username, "realName", realName, "cardType", cardType,
                "password", password, "idCard", idCard, "telephone", telephone, "code", code);
    }

    public static void forgetPwdCheck(String realName, String cardType, String idCard, ResultCallback callback) {
        post("forgetPwdCheck", callback, "realName", realName, "cardType", cardType, "idCard", idCard);
    }

    public static void sendForgetCheckCode(String idCard, ResultCallback callback) {
        post("sendForgetCheckCode", callback, "idCard", idCard);
    }

    public static void checkForgetCheckCode(String idCard, String code, ResultCallback callback) {
        post("checkForgetCheckCode", callback, "idCard", idCard, "code", code);
    }

    public static void resetPwd(String idCard, String code, String password, ResultCallback callback) {
        post("resetPwd", callback, "idCard", idCard, "code", code, "password", password);
    }

    public static void resetPwdByFace(String base64Image, String account, String password, ResultCallback callback) {
        post("resetPwdByFace", callback, "image", base64Image, "account", account, "password", password);
    }

    public static void getBackMobile(String telephone, String username, String password, String code, String cardType,
                                     String realName, String idCard, String base64Image, ResultCallback callback) {
        post("getBackMobile", callback, "telephone", telephone, "username", username, "password", password,
                "code", code, "cardType", cardType, "realName", realName, "idCard", idCard, "image", base64Image);
    }

    /**
     * 实人比对：照片与姓名、身份证号是否为同一人，返回 ismatch
     */
    public static void checkFace(String name, String certno, String base64Image, ResultCallback callback) {
        post("checkFace", callback, "realName", name, "idCard", certno, "image", base64Image);
    }

    /**
     * 查询单位信息，返回 yac100
     */
    public static void queryAac100(String aac002, ResultCallback callback) {
        post("queryAac100", callback, "aac002", aac002);
    }

    /**
     * 在线考勤：上传本人照片签到
     */
    public static void studentSign(String imageBase64, String name, String certno, ResultCallback callback) {
        post("studentSign", callback, "image", imageBase64, "realName", name, "idCard", certno);
    }

    /**
     * 身份证实名认证
     */
    public static void bindIdCard(String realName, String idCard, String cardType, String loginname, String aae005,
                                  ResultCallback callback) {
        post("bindIdCard", callback, "realName", realName, "idCard", idCard, "cardType", cardType,
                "loginname", loginname, "telephone", aae005);
    }

    /**
     * 修改登录密码
     */
    public static void modifyPwd(String oldPw, String newPw, String loginname, String accessToken, ResultCallback callback) {
        post("modifyPwd", callback, "oldPassword", oldPw, "newPassword", newPw, "loginname", loginname,
                "accessToken", accessToken);
    }

    /**
     * 变更手机号：向新手机号发送验证码
     */
    public static void sendPhoneCaptcha(String phone, ResultCallback callback) {
        post("sendPhoneCaptcha", callback, "telephone", phone);
    }

    public static void changePhone(String account, String phone, String pwd, String code, String accessToken,
                                   ResultCallback callback) {
        post("changePhone", callback, "account", account, "telephone", phone, "password", pwd, "code", code,
                "accessToken", accessToken);
    }

    /**
     * 实人认证签名，返回 signature
     */
    public static void getSignRequest(String provider, ResultCallback callback) {
        post("getSignRequest", callback, "provider", provider);
    }

    /**
     * 消息列表（分页），返回 queryList
     */
    public static void getMsgs(int pageNum, int pageSize, ResultCallback callback) {
        post("getMsgs", callback, "pageNum", pageNum, "pageSize", pageSize);
    }

    /**
     * 智能机器人问答
     */
    public static void getRobot(String sendMsg, ResultCallback callback) {
        post("getRobot", callback, "question", sendMsg);
    }

    /**
     * 智能机器人欢迎语，返回 welcomeText 与 textLink
     */
    public static void getRobotWelcome(ResultCallback callback) {
        post("getRobotWelcome", callback);
    }

    /**
     * 人脸核验后注销账号
     */
    public static void deleteByFace(String base64Str, String aae004, String channelId, String accessToken,
                                    ResultCallback callback) {
        post("deleteByFace", callback, "image", base64Str, "realName", aae004, "channelId", channelId,
                "accessToken", accessToken);
    }

    /**
     * 修改个人信息
     */
    public static void changeUserInfo(String loginname, String realName, String cardType, String idCard, String birthday,
                                      String email, String address, String company, ResultCallback callback) {
        post("changeUserInfo", callback, "loginname", loginname, "realName", realName, "cardType", cardType,
                "idCard", idCard, "birthday", birthday, "email", email, "address", address, "company", company);
    }

    /**
     * 银行卡实名认证：发送验证码到银行预留手机号
     */
    public static void getRealNameMsgCode(String telephone, String bankCardNo, String idCard, String idType,
                                          String realName, ResultCallback callback) {
        post("getRealNameMsgCode", callback, "telephone", telephone, "bankCardNo", bankCardNo, "idCard", idCard,
                "idType", idType, "realName", realName);
    }

    /**
     * 银行卡实名认证
     */
    public static void realnameAuth(String telephone, String bankCardNo, String idCard, String idType,
                                    String realName, String code, ResultCallback callback) {
        post("realnameAuth", callback, "telephone", telephone, "bankCardNo", bankCardNo, "idCard", idCard,
                "idType", idType, "realName", realName, "code", code);
    }

    /**
     * 扫码授权登录：确认该二维码对应的待登录请求
     */
    public static void authLogin(String aac002, String qrcode, ResultCallback callback) {
        post("authLogin", callback, "aac002", aac002, "qrcode", qrcode);
    }

    /**
     * 扫码业务信息，返回 hotpath（菜单 JSON）
     */
    public static void getJumpPath(String hotpathnum, ResultCallback callback) {
        post("getJumpPath", callback, "hotpathnum", hotpathnum);
    }

    /**
     * 文书签名：FILECONTEXT（Base64）、FILENAME
     */
    public static void getSingBookData(String idCard, String wsId, ResultCallback callback) {
        post("getSingBookData", callback, "idCard", idCard, "wsId", wsId);
    }

    /**
     * 上传签名图片与所签文书
     */
    public static void uploadSingBookData(String signBase64, String documentBase64, String wsId, ResultCallback callback) {
        post("uploadSingBookData", callback, "sign", signBase64, "document", documentBase64, "wsId", wsId);
    }

    /**
     * 在线审理案件列表：劳动者按身份证号 AAC147，用人单位按统一社会信用代码 ABB708，type 01/02/03，返回 queryList
     */
    public static void queryLineHearList(String AAC147, String ABB708, String type, ResultCallback callback) {
        post("queryLineHearList", callback, "AAC147", AAC147, "ABB708", ABB708, "type", type);
    }

    /**
     * 案件的证据列表，返回 shenqqingshu1（证据）与 shenqqingshu2（确认书）
     */
    public static void queryZxslZJList(String AAC147, String AAB998, String ABZ301, ResultCallback callback) {
        post("queryZxslZJList", callback, "AAC147", AAC147, "AAB998", AAB998, "ABZ301", ABZ301);
    }

    /**
     * 证据文件内容：ybz064（Base64）、ybz067（文件名）
     */
    public static void requestZJData(int abz301, int ybz060, ResultCallback callback) {
        post("requestZJData", callback, "abz301", abz301, "ybz060", ybz060);
    }

    /**
     * 删除证据文件
     */
    public static void delZJFile(int ybz060, ResultCallback callback) {
        post("delZJFile", callback, "ybz060", ybz060);
    }

    /**
     * 上传证据文件
     */
    public static void zxslZjsc(String AAC147, String AAB998, String YBZ061, String name, String fileName, String ABZ301,
                                String ABB708, String fileBase64, String YBZ065, ResultCallback callback) {
        post("zxslZjsc", callback, "AAC147", AAC147, "AAB998", AAB998, "YBZ061", YBZ061, "name", name,
                "fileName", fileName, "ABZ301", ABZ301, "ABB708", ABB708, "file", fileBase64, "YBZ065", YBZ065);
    }

    /**
     * 庭审笔录：wscontent（PDF 的 Base64）、abz335（笔录编号）
     */
    public static void getBiluData(String ABZ301, ResultCallback callback) {
        post("getBiluData", callback, "ABZ301", ABZ301);
    }

    /**
     * 在线调解案件列表：aac 为身份证号或统一社会信用代码，value 1/2/3，返回 queryList
     */
    public static void queryZxtjList(String aac, String value, ResultCallback callback) {
        post("queryZxtjList", callback, "aac", aac, "value", value);
    }

    /**
     * 仲裁审查申请
     */
    public static void saveExamine(String ABZ422, String name, String sexKey, String nationKey, String cardTypeKey,
                                   String idCode, String AAB998, String company, String fileBase64, ResultCallback callback) {
        post("saveExamine", callback, "ABZ422", ABZ422, "name", name, "sex", sexKey, "nation", nationKey,
                "cardType", cardTypeKey, "idCode", idCode, "AAB998", AAB998, "company", company, "file", fileBase64);
    }

    /**
     * 技能鉴定：按姓名、身份证号查询准考证，返回 data（含照片 PHOTO）
     */
    public static void queryZkz(String name, String idCard, ResultCallback callback) {
        post("queryZkz", callback, "AAC003", name, "AAC002", idCard);
    }

    /**
     * 技能鉴定：考生的申报照片（人脸比对用），返回 PHOTO
     */
    public static void getPhoto(String idCard, String name, ResultCallback callback) {
        post("getPhoto", callback, "AAC002", idCard, "AAC003", name);
    }

    /**
     * 技能鉴定考试申报，返回申报编号 hn01Id
     */
    public static void kssb(ZyjnjdBmModel model, ResultCallback callback) {
        JSONObject fields;
        try {
            fields = new JSONObject(new Gson().toJson(model));
        } catch (JSONException e) {
            callback.onError(e);
            return;
        }
        List<Object> keyValues = new ArrayList<>();
        for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
            String key = keys.next();
            keyValues.add(key);
            keyValues.add(fields.opt(key));
        }
        post("kssb", callback, keyValues.toArray());
    }

    /**
     * 技能鉴定：上传申报照片
     */
    public static void uploadPhoto(String hn01Id, String loginname, String fileName, String photoBase64, ResultCallback callback) {
        post("uploadPhoto", callback, "hn01Id", hn01Id, "loginname", loginname, "fileName", fileName, "photo", photoBase64);
    }

    /**
     * 技能鉴定：所选职业、等级、鉴定分类、科目的考试费用，返回 queryList（BHP082 金额）
     */
    public static void queryPayment(String ACA111, String AAC015, String BHN013, String BHN014, ResultCallback callback) {
        post("queryPayment", callback, "ACA111", ACA111, "AAC015", AAC015, "BHN013", BHN013, "BHN014", BHN014);
    }

    /**
     * 技能鉴定：本年度可报考的职业（工种）及其等级，返回 queryList（ACA111、ACA111NAME、AAC015LIST）
     */
    public static void getGzmlByYear(ResultCallback callback) {
        post("getGzmlByYear", callback);
    }

    public static void getGzmlByKswd(String orgId, ResultCallback callback) {
        post("getGzmlByKswd", callback, "ORGID", orgId);
    }

    public static void getGzmlByKssj(String testArrangeId, String grade, ResultCallback callback) {
        post("getGzmlByKssj", callback, "BHP0201", testArrangeId, "AAC015", grade);
    }

    /**
     * 技能鉴定：考试时间（分页），返回 queryList（BHP0201 编号、BHP0202/BHP0203 申报起止、BHP0204/BHP0205 考试起止）
     */
    public static void getKssjByGzml(String profession, String grade, int pageNum, int pageSize, ResultCallback callback) {
        post("getKssjByGzml", callback, "ACA111", profession, "AAC015", grade, "pageNum", pageNum, "pageSize", pageSize);
    }

    public static void getKssjByYear(int pageNum, int pageSize, ResultCallback callback) {
        post("getKssjByYear", callback, "pageNum", pageNum, "pageSize", pageSize);
    }

    public static void getKssjByKswd(String orgId, String profession, String grade, int pageNum, int pageSize, ResultCallback callback) {
        post("getKssjByKswd", callback, "ORGID", orgId, "ACA111", profession, "AAC015", grade,
                "pageNum", pageNum, "pageSize", pageSize);
    }

    /**
     * 技能鉴定：考试地点（分页），返回 queryList（ORGID、ORGNAME、EXAMSITE）
     */
    public static void getKswdByKssj(String testArrangeId, String profession, String grade, int pageNum, int pageSize, ResultCallback callback) {
        post("getKswdByKssj", callback, "BHP0201", testArrangeId, "ACA111", profession, "AAC015", grade,
                "pageNum", pageNum, "pageSize", pageSize);
    }

    public static void getKswdByYear(int pageNum, int pageSize, ResultCallback callback) {
        post("getKswdByYear", callback, "pageNum", pageNum, "pageSize", pageSize);
    }

    public static void getKswdByGzml(String profession, String grade, int pageNum, int pageSize, ResultCallback callback) {
        post("getKswdByGzml", callback, "ACA111", profession, "AAC015", grade, "pageNum", pageNum, "pageSize", pageSize);
    }

    /**
     * 技能鉴定：申报的缴费记录（分页），返回 queryList
     */
    public static void getKssbPayRecord(String bhn001, int pageNum, int pageSize, ResultCallback callback) {
        post("getKssbPayRecord", callback, "BHN001", bhn001, "pageNum", pageNum, "pageSize", pageSize);
    }

    /**
     * 技能鉴定：本人的申报结果（分页），返回 queryList
     */
    public static void getKssbInfo(String aac002, String aac003, int pageNum, int pageSize, ResultCallback callback) {
        post("getKssbInfo", callback, "AAC002", aac002, "AAC003", aac003, "pageNum", pageNum, "pageSize", pageSize);
    }

    /**
     * 就业登记：按身份证号查询自然人编号，返回 data.aac001（尚未登记个人信息时为空）
     */
    public static void getPersonalNum(String aac002, ResultCallback callback) {
        post("getPersonalNum", callback, "aac002", aac002);
    }

    /**
     * 个人基本信息，返回 data
     */
    public static void queryBasicInfo(String aac002, ResultCallback callback) {
        post("queryBasicInfo", callback, "aac002", aac002);
    }

    /**
     * 行政区划名称，返回 data.aaa103
     */
    public static void queryXzqh(String aaa102, ResultCallback callback) {
        post("queryXzqh", callback, "aaa102", aaa102);
    }

    /**
     * 头像照片的文件编号，返回 fileid
     */
    public static void queryUserHeadImg(String aac002, ResultCallback callback) {
        post("queryUserHeadImg", callback, "aac002", aac002);
    }

    /**
     * 下载图片，返回 body（Base64）
     */
    public static void downloadFileToImg(String fileId, ResultCallback callback) {
        post("downloadFileToImg", callback, "fileId", fileId);
    }

    /**
     * 上传一或两张图片（Base64），返回 data.success.data[].fileid
     */
    public static void getJyFileId(String file1, String file2, String fileName1, String fileName2, ResultCallback callback) {
        post("getJyFileId", callback, "file1", file1, "file2", file2, "fileName1", fileName1, "fileName2", fileName2);
    }

    /**
     * 把已上传的文件登记为材料（JSON 数组）
     */
    public static void saveFiles(String filesList, ResultCallback callback) {
        post("saveFiles", callback, "filesList", filesList);
    }

    public static void addJyUserInfo(jyUserInfoModel model, ResultCallback callback) {
        postModel("addJyUserInfo", callback, model);
    }

    public static void modifyJyUserInfo(jyUserInfoModel model, ResultCallback callback) {
        postModel("modifyJyUserInfo", callback, model);
    }

    /**
     * 常住地的经办机构，返回 data.aae017
     */
    public static void getJyJbjg(String yac100, ResultCallback callback) {
        post("getJyJbjg", callback, "yac100", yac100);
    }

    /**
     * 下级行政区划（parent 为空时为省），返回 queryList[{aab301, orgname}]
     */
    public static void queryOrgId(String aab301, ResultCallback callback) {
        post("queryOrgId", callback, "aab301", aab301);
    }

    /**
     * 能否办理就业登记，返回 data{code, message}，code 101 为不能办理
     */
    public static void getZtzt(String aac001, String aac002, ResultCallback callback) {
        post("getZtzt", callback, "aac001", aac001, "aac002", aac002);
    }

    public static void addJydjInfo(JydjInfoModel model, ResultCallback callback) {
        postModel("addJydjInfo", callback, model);
    }

    /**
     * 能否办理失业登记，返回 data{code, message}，code 101 为不能办理
     */
    public static void getSyZt(String aac001, String aac002, ResultCallback callback) {
        post("getSyZt", callback, "aac001", aac001, "aac002", aac002);
    }

    /**
     * 有效的就业登记的单位，返回 data{aab001, aab004}
     */
    public static void queryYxJydj(String aac002, ResultCallback callback) {
        post("queryYxJydj", callback, "aac002", aac002);
    }

    public static void addSydjInfo(SydjInfoModel model, ResultCallback callback) {
        postModel("addSydjInfo", callback, model);
    }

    /**
     * 按名称分页查询地址，返回 queryList[{aaa102, aaa103}]
     */
    public static void getJyAddress(String address, int pageNum, int pageSize, ResultCallback callback) {
        post("getJyAddress", callback, "address", address, "pageNum", pageNum, "pageSize", pageSize);
    }

    /**
     * 按名称分页查询单位，返回 queryList[{aab001, aab004}]
     */
    public static void getJyCompany(String aab004, int pageNum, int pageSize, ResultCallback callback) {
        post("getJyCompany", callback, "aab004", aab004, "pageNum", pageNum, "pageSize", pageSize);
    }

    /**
     * 就业创业证的文件编号，返回 data
     */
    public static void getJsyzFileId(String aac001, ResultCallback callback) {
        post("getJsyzFileId", callback, "aac001", aac001);
    }

    /**
     * 下载就业创业证，返回 body（Base64）
     */
    public static void getJsyzFile(String fileId, ResultCallback callback) {
        post("getJsyzFile", callback, "fileId", fileId);
    }

    /**
     * 以实体的字段为参数提交；实体用 NeedCommitField 标注字段时只提交标为需要提交的字段
     */
    private static void postModel(String action, ResultCallback callback, Object model) {
        Field[] fields = model.getClass().getDeclaredFields();
        boolean marked = false;
        for (Field field : fields) {
            marked |= field.isAnnotationPresent(NeedCommitField.class);
        }
        List<Object> keyValues = new ArrayList<>();
        for (Field field : fields) {
            NeedCommitField commit = field.getAnnotation(NeedCommitField.class);
            if (Modifier.isStatic(field.getModifiers()) || (marked && (commit == null || !commit.needCommit()))) {
                continue;
            }
            field.setAccessible(true);
            try {
                keyValues.add(field.getName());
                keyValues.add(field.get(model));
            } catch (IllegalAccessException e) {
                callback.onError(e);
                return;
            }
        }
        post(action, callback, keyValues.toArray());
    }
}
