package com.fenbetor.gad.jlrsapp.api;

import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.AppHelper;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.model.JydjInfoModel;
import com.fenbetor.gad.jlrsapp.model.NeedCommitField;
import com.fenbetor.gad.jlrsapp.model.SydjInfoModel;
import com.fenbetor.gad.jlrsapp.model.User;
import com.fenbetor.gad.jlrsapp.model.jyUserInfoModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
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
