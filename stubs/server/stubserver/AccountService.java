/*
 * Part of the back-end stand-in (see AppServer): user accounts, kept in memory. Registering stores a
 * user; logging in checks the password and then the SMS code sent to the user's phone; a face login
 * or reset needs a picture for a known ID card; password and account resets change the stored user.
 * The logged-in user (session of the accessToken) can change password, phone and personal info, and
 * delete the account after a face picture.
 */
package stubserver;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import static stubserver.AppServer.require;
import static stubserver.AppServer.text;

class AccountService {

    static class Account {
        String loginname, password, realName, cardType, idCard, telephone, authlevel, aac001;
        String birthday, email, address, company, signature;

        JSONObject toJson() throws JSONException {
            return new JSONObject().put("loginname", loginname).put("aae004", realName).put("aae005", telephone)
                    .put("aac002", idCard).put("aac001", aac001).put("authlevel", authlevel);
        }
    }

    private final AppServer server;
    /** login name -> account */
    private final Map<String, Account> users = new ConcurrentHashMap<>();
    private final AtomicLong personalNumbers = new AtomicLong(22000000001L);

    AccountService(AppServer server) {
        this.server = server;
        OF_SERVER.put(server, this);
    }

    /** By login name, phone or ID card number. */
    private Account find(String account) {
        for (Account user : users.values()) {
            if (user.loginname.equals(account) || user.telephone.equals(account) || user.idCard.equalsIgnoreCase(account)) {
                return user;
            }
        }
        return null;
    }

    private Account byPhone(String telephone) {
        for (Account user : users.values()) {
            if (user.telephone.equals(telephone)) {
                return user;
            }
        }
        return null;
    }

    private Account byIdCard(String idCard) {
        for (Account user : users.values()) {
            if (user.idCard.equalsIgnoreCase(idCard)) {
                return user;
            }
        }
        return null;
    }

    /**
     * The logged-in user of the session (the accessToken parameter when given, else the request's
     * header); when the request names a login name, it must be that user's.
     */
    private Account loggedIn(JSONObject params, String token) throws AppServer.Refused {
        String session = text(params, "accessToken");
        if (session.isEmpty()) {
            session = token == null ? "" : token;
        }
        String loginname = server.sessions.get(session);
        Account user = loginname == null || loginname.isEmpty() ? null : users.get(loginname);
        if (user == null || (params.has("loginname") && !user.loginname.equals(text(params, "loginname")))) {
            throw new AppServer.Refused("尚未登录，不能执行该操作");
        }
        return user;
    }

    /** Gives the user a (new) real name and ID card; an ID card belongs to one account only. */
    private void setIdentity(Account user, String realName, String idCard, String cardType) throws AppServer.Refused {
        Account owner = byIdCard(idCard);
        if (owner != null && owner != user) {
            throw new AppServer.Refused("该证件号码已被其他账号认证");
        }
        user.realName = realName;
        user.idCard = idCard;
        user.cardType = cardType;
    }

    /** 18 characters: 17 digits and the check character of their weighted sum. */
    static boolean isResidentIdCard(String idCard) {
        if (!idCard.matches("\\d{17}[0-9X]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        }
        return "10X98765432".charAt(sum % 11) == idCard.charAt(17);
    }

    private JSONObject logIn(Account user, String token) throws JSONException {
        if (token != null && !token.isEmpty()) {
            server.sessions.put(token, user.loginname);
        }
        return user.toJson();
    }

    void register() {
        server.on("checkPhone", (p, token) -> {
            Account user = byPhone(require(p, "telephone", "请输入手机号"));
            if (user == null) {
                return new JSONObject().put("identify", "1");
            }
            return new JSONObject().put("identify", "0").put("aae004", user.realName);
        });
        server.on("checkUsername", (p, token) -> {
            if (users.containsKey(require(p, "username", "请输入用户名"))) {
                throw new AppServer.Refused("该用户名已被注册");
            }
            return new JSONObject();
        });
        server.on("sendRegCaptcha", (p, token) -> {
            server.sendSms(require(p, "telephone", "请输入手机号"));
            return new JSONObject();
        });
        server.on("register", (p, token) -> {
            Account user = new Account();
            user.loginname = require(p, "username", "请输入用户名");
            user.realName = require(p, "realName", "请输入真实姓名");
            user.cardType = text(p, "cardType");
            user.idCard = require(p, "idCard", "请输入证件号码").toUpperCase();
            user.password = require(p, "password", "请输入密码");
            user.telephone = require(p, "telephone", "请输入手机号");
            server.checkSms(user.telephone, text(p, "code"), true);
            if (users.containsKey(user.loginname)) {
                throw new AppServer.Refused("该用户名已被注册");
            }
            if (byIdCard(user.idCard) != null) {
                throw new AppServer.Refused("该证件号码已注册");
            }
            if (byPhone(user.telephone) != null) {
                throw new AppServer.Refused("该手机号已注册");
            }
            // a resident ID card is checked at once (level 3); another card type starts at level 2
            user.authlevel = "111".equals(user.cardType) ? "RC03" : "RC02";
            user.aac001 = String.valueOf(personalNumbers.getAndIncrement());
            users.put(user.loginname, user);
            return new JSONObject();
        });
        server.on("login", (p, token) -> {
            Account user = find(require(p, "account", "请输入账号"));
            if (user == null || !user.password.equals(text(p, "password"))) {
                throw new AppServer.Refused("用户名或密码错误");
            }
            return new JSONObject().put("telephone", user.telephone);
        });
        server.on("sendFirstCheckCode", (p, token) -> {
            String telephone = require(p, "tel", "手机号为空");
            if (byPhone(telephone) == null) {
                throw new AppServer.Refused("该手机号未注册");
            }
            server.sendSms(telephone);
            return new JSONObject();
        });
        server.on("loginByCode", (p, token) -> {
            String telephone = require(p, "tel", "手机号为空");
            Account user = byPhone(telephone);
            if (user == null || !user.password.equals(text(p, "password"))) {
                throw new AppServer.Refused("用户名或密码错误");
            }
            server.checkSms(telephone, text(p, "code"), true);
            String session = text(p, "accessToken");
            return logIn(user, session.isEmpty() ? token : session);
        });
        server.on("loginByFace", (p, token) -> {
            Account user = find(require(p, "idCard", "请输入账号"));
            if (user == null) {
                throw new AppServer.Refused("账号不存在");
            }
            AppServer.checkPicture(text(p, "image"));
            String session = text(p, "accessToken");
            return logIn(user, session.isEmpty() ? token : session);
        });
        server.on("sendForgetUsernameCode", (p, token) -> {
            Account user = byIdCard(require(p, "idCard", "请输入证件号码"));
            String telephone = require(p, "telephone", "请输入手机号");
            if (user == null || !user.realName.equals(text(p, "realName")) || !user.telephone.equals(telephone)) {
                throw new AppServer.Refused("姓名、证件号码与手机号不匹配");
            }
            server.sendSms(telephone);
            return new JSONObject();
        });
        server.on("forgetUsername", (p, token) -> {
            Account user = byIdCard(require(p, "idCard", "请输入证件号码"));
            String telephone = require(p, "telephone", "请输入手机号");
            if (user == null || !user.realName.equals(text(p, "realName")) || !user.telephone.equals(telephone)) {
                throw new AppServer.Refused("姓名、证件号码与手机号不匹配");
            }
            server.checkSms(telephone, text(p, "code"), true);
            return new JSONObject().put("loginname", user.loginname);
        });
        server.on("sendForgetPwdCode", (p, token) -> {
            Account user = users.get(require(p, "username", "请输入用户名"));
            String telephone = require(p, "telephone", "请输入手机号");
            if (user == null || !user.telephone.equals(telephone)) {
                throw new AppServer.Refused("用户名与手机号不匹配");
            }
            server.sendSms(telephone);
            return new JSONObject();
        });
        server.on("forgetPwd", (p, token) -> {
            Account user = users.get(require(p, "username", "请输入用户名"));
            String telephone = require(p, "telephone", "请输入手机号");
            if (user == null || !user.telephone.equals(telephone) || !user.realName.equals(text(p, "realName"))
                    || !user.idCard.equalsIgnoreCase(text(p, "idCard"))) {
                throw new AppServer.Refused("用户信息不匹配");
            }
            String password = require(p, "password", "请输入新密码");
            server.checkSms(telephone, text(p, "code"), true);
            user.password = password;
            return new JSONObject();
        });
        server.on("forgetPwdCheck", (p, token) -> {
            Account user = byIdCard(require(p, "idCard", "请输入证件号码"));
            if (user == null || !user.realName.equals(text(p, "realName"))) {
                throw new AppServer.Refused("未找到该用户");
            }
            return new JSONObject().put("telephone", user.telephone);
        });
        server.on("sendForgetCheckCode", (p, token) -> {
            Account user = byIdCard(require(p, "idCard", "请输入证件号码"));
            if (user == null) {
                throw new AppServer.Refused("未找到该用户");
            }
            server.sendSms(user.telephone);
            return new JSONObject();
        });
        server.on("checkForgetCheckCode", (p, token) -> {
            Account user = byIdCard(require(p, "idCard", "请输入证件号码"));
            if (user == null) {
                throw new AppServer.Refused("未找到该用户");
            }
            server.checkSms(user.telephone, text(p, "code"), false);
            return new JSONObject();
        });
        server.on("resetPwd", (p, token) -> {
            Account user = byIdCard(require(p, "idCard", "请输入证件号码"));
            if (user == null) {
                throw new AppServer.Refused("未找到该用户");
            }
            String password = require(p, "password", "请输入新密码");
            server.checkSms(user.telephone, text(p, "code"), true);
            user.password = password;
            return new JSONObject();
        });
        server.on("resetPwdByFace", (p, token) -> {
            Account user = find(require(p, "account", "请输入账号"));
            if (user == null) {
                throw new AppServer.Refused("账号不存在");
            }
            String password = require(p, "password", "请输入新密码");
            AppServer.checkPicture(text(p, "image"));
            user.password = password;
            return new JSONObject();
        });
        server.on("checkFace", (p, token) -> {
            Account user = byIdCard(require(p, "idCard", "证件号码为空"));
            if (user == null || !user.realName.equals(text(p, "realName"))) {
                throw new AppServer.Refused("未找到该人员信息");
            }
            AppServer.checkPicture(text(p, "image"));
            JSONObject match = new JSONObject().put("ismatch", true);
            // the logged-in user's own face check after a real-person signature raises the level
            String loginname = token == null ? null : server.sessions.get(token);
            if (user.loginname.equals(loginname) && user.signature != null && "RC03".equals(user.authlevel)) {
                user.authlevel = "RC04";
                match.put("authlevel", user.authlevel);
            }
            return match;
        });
        server.on("getSignRequest", (p, token) -> {
            Account user = loggedIn(p, token);
            user.signature = text(p, "provider") + "-" + java.util.UUID.randomUUID();
            return new JSONObject().put("signature", user.signature);
        });
        server.on("bindIdCard", (p, token) -> {
            Account user = loggedIn(p, token);
            String idCard = require(p, "idCard", "请输入合法的身份证号").toUpperCase();
            if ("111".equals(text(p, "cardType")) && !isResidentIdCard(idCard)) {
                throw new AppServer.Refused("请输入合法的身份证号");
            }
            setIdentity(user, require(p, "realName", "真实姓名不能为空"), idCard, text(p, "cardType"));
            user.authlevel = "RC03";
            return new JSONObject();
        });
        server.on("getBackMobile", (p, token) -> {
            Account user = byIdCard(require(p, "idCard", "请输入证件号码"));
            if (user == null || !user.realName.equals(text(p, "realName"))) {
                throw new AppServer.Refused("未找到该用户");
            }
            String username = require(p, "username", "请输入用户名");
            String password = require(p, "password", "请输入密码");
            String telephone = require(p, "telephone", "请输入手机号");
            Account other = users.get(username);
            if (other != null && other != user) {
                throw new AppServer.Refused("该用户名已被注册");
            }
            server.checkSms(telephone, text(p, "code"), true);
            AppServer.checkPicture(text(p, "image"));
            // the phone leaves the account that had it before
            Account phoneOwner = byPhone(telephone);
            if (phoneOwner != null && phoneOwner != user) {
                phoneOwner.telephone = "";
            }
            users.remove(user.loginname);
            user.loginname = username;
            user.password = password;
            user.telephone = telephone;
            users.put(username, user);
            return new JSONObject();
        });
        server.on("modifyPwd", (p, token) -> {
            Account user = loggedIn(p, token);
            if (!user.password.equals(text(p, "oldPassword"))) {
                throw new AppServer.Refused("旧密码错误");
            }
            user.password = require(p, "newPassword", "新密码不能为空");
            return new JSONObject();
        });
        server.on("sendPhoneCaptcha", (p, token) -> {
            String telephone = require(p, "telephone", "新手机号码不能为空");
            if (byPhone(telephone) != null) {
                throw new AppServer.Refused("该手机号已注册");
            }
            server.sendSms(telephone);
            return new JSONObject();
        });
        server.on("changePhone", (p, token) -> {
            Account user = loggedIn(p, token);
            if (find(require(p, "account", "请输入手机号/用户名")) != user || !user.password.equals(text(p, "password"))) {
                throw new AppServer.Refused("用户名或密码错误");
            }
            String telephone = require(p, "telephone", "请输入手机号码");
            Account owner = byPhone(telephone);
            if (owner != null) {
                throw new AppServer.Refused(owner == user ? "新手机号与原手机号相同" : "该手机号已注册");
            }
            server.checkSms(telephone, text(p, "code"), true);
            user.telephone = telephone;
            return new JSONObject();
        });
        server.on("deleteByFace", (p, token) -> {
            Account user = loggedIn(p, token);
            if (!user.realName.equals(text(p, "realName"))) {
                throw new AppServer.Refused("姓名与账号信息不符");
            }
            AppServer.checkPicture(text(p, "image"));
            users.remove(user.loginname);
            // every session of the deleted user ends
            server.sessions.replaceAll((session, loginname) -> loginname.equals(user.loginname) ? "" : loginname);
            return new JSONObject();
        });
        server.on("changeUserInfo", (p, token) -> {
            Account user = loggedIn(p, token);
            setIdentity(user, require(p, "realName", "姓名不能为空"),
                    require(p, "idCard", "证件号码不能为空").toUpperCase(), text(p, "cardType"));
            user.birthday = text(p, "birthday");
            user.email = text(p, "email");
            user.address = text(p, "address");
            user.company = text(p, "company");
            return new JSONObject();
        });
        // real name by the social-security card's bank account: a code to the bank's phone, then the check
        server.on("getRealNameMsgCode", (p, token) -> {
            loggedIn(p, token);
            bankCard(p);
            server.sendSms(require(p, "telephone", "手机号不能为空"));
            return new JSONObject();
        });
        server.on("realnameAuth", (p, token) -> {
            Account user = loggedIn(p, token);
            bankCard(p);
            server.checkSms(require(p, "telephone", "手机号不能为空"), text(p, "code"), true);
            String idCard = require(p, "idCard", "身份证号不能为空").toUpperCase();
            if (!isResidentIdCard(idCard)) {
                throw new AppServer.Refused("请输入合法的身份证号");
            }
            setIdentity(user, require(p, "realName", "真实姓名不能为空"), idCard, "111");
            if (user.authlevel.compareTo("RC03") < 0) {
                user.authlevel = "RC03";
            }
            return new JSONObject();
        });
    }

    private static void bankCard(JSONObject params) throws AppServer.Refused {
        if (!require(params, "bankCardNo", "银行卡号不能为空").matches("\\d{16,19}")) {
            throw new AppServer.Refused("银行卡号不正确");
        }
    }

    /** The accounts of each running server (filled by the constructor), for the other services. */
    private static final Map<AppServer, AccountService> OF_SERVER = new ConcurrentHashMap<>();

    /** The logged-in user of a request to the server, for the other services. */
    static Account user(AppServer server, JSONObject params, String token) throws AppServer.Refused {
        return of(server).loggedIn(params, token);
    }

    /** The account service of a server, for the other areas' endpoints. */
    static AccountService of(AppServer server) {
        return OF_SERVER.get(server);
    }

    /** The logged-in user of a request (see loggedIn). */
    Account user(JSONObject params, String token) throws AppServer.Refused {
        return loggedIn(params, token);
    }
}
