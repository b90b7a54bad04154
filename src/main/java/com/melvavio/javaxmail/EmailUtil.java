/*
 * Sends mail over SMTP with SSL using JavaMail. Each send call registers MIME handlers, writes
 * host, port and SSL keys into the JVM-wide system properties, and builds a Session with an
 * authenticator for that call. Nothing is sent unless the recipient list has at least one entry.
 * sendMailX attaches the files that exist and reports missing paths through AddFilesCallBack,
 * while sendMailX2 sends the text as two plain parts. The createContent helpers separately build
 * HTML "related" body parts carrying a Content-ID part, for callers to place in their own
 * messages.
 */
package com.melvavio.javaxmail;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Properties;

import javax.activation.CommandMap;
import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.activation.MailcapCommandMap;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;

public class EmailUtil {
    /**
     * Overwritten at the start of each send call with that call's callback; the attachment report
     * in sendMailX reads the parameter directly.
     */
    private AddFilesCallBack addFilesCallBack;
    /**
     * Hands the fixed user name and password to the Session whenever it asks for credentials,
     * which the mail.smtp.auth=true setting makes it do for SMTP login.
     */
    private class MyAuthenticator extends Authenticator {
        private String strUser;
        private String strPwd;

        public MyAuthenticator(String user, String password) {
            this.strUser = user;
            this.strPwd = password;
        }

        @Override
        protected PasswordAuthentication getPasswordAuthentication() {
            return new PasswordAuthentication(strUser, strPwd);
        }
    }

    public void sendMailX(ArrayList<String> vectorTo,
                          String from,
                          String strMailServerHost,
                          String strMailServerPort,
                          String userName,
                          String password,
                          String subject,
                          String message,
                          ArrayList<String> filePaths,
                          final AddFilesCallBack addFilesCallBack) throws Exception
    {
        this.addFilesCallBack = addFilesCallBack;
        addMap();
        // System.getProperties returns the live system Properties, so these puts change JVM-wide
        // values that outlast the call and are seen by every later session built from them.
        Properties props = System.getProperties();
        props.put("mail.smtp.host", strMailServerHost);
        props.put("mail.smtp.port", strMailServerPort);
        props.put("mail.smtp.auth","true");
        props.put("mail.smtp.ssl.enable", "true");
        props.put("mail.imap.ssl.enable", "true");
        props.put("mail.imap.ssl.socketFactory.class",
                "DummySSLSocketFactory");
        props.put("mail.imap.ssl.socketFactory.fallback", "false");
        // A new Session is created on each call, so its authenticator uses this call's userName
        // and password.
        Session session = Session.getInstance(props, new MyAuthenticator(userName, password));

        MimeMessage msg = new MimeMessage(session);
        msg.setFrom(new InternetAddress(from));

        // An empty recipient list skips everything below: no message is sent, no exception is
        // raised and the callback is not called; a null list throws NullPointerException here.
        if (vectorTo.size() > 0) {
            for (String to : vectorTo) {
                // InternetAddress parses each address and throws AddressException on a malformed
                // one, which stops the call before anything is sent.
                msg.addRecipient(Message.RecipientType.TO, new InternetAddress(to));
            }
            msg.setSubject(subject);
            msg.setSentDate(new Date());
            msg.setDescription(message);
            msg.setText(MimeUtility.encodeWord(message));

            MimeBodyPart mbp2 = new MimeBodyPart();
            mbp2.setText(message);

            MimeMultipart mp = new MimeMultipart();
            mp.addBodyPart(mbp2);

            // Attachments are handled only for a non-null, non-empty path list; otherwise the
            // multipart holds just the text part and the callback is not called.
            if((null != filePaths) && (filePaths.size() > 0)){
                StringBuilder sb = new StringBuilder();
                sb.append("如下路径引用无效：");
                sb.append("\n");
                int countFail = 0;
                int len = filePaths.size();
                for (int i = 0; i < len ; i++){
                    String filePath = filePaths.get(i);
                    // Paths that exist become attachment parts; missing ones are appended to the
                    // report, one per line, and counted.
                    File file = new File(filePath);
                    if(file.exists()){
                        MimeBodyPart mbp = new MimeBodyPart();
                        FileDataSource fds = new FileDataSource(filePath);
                        mbp.setDataHandler(new DataHandler(fds));
                        // The file name is encoded so that names with non-ASCII characters survive
                        // in the MIME headers.
                        mbp.setFileName(MimeUtility.encodeWord(fds.getName()));
                        mp.addBodyPart(mbp);
                    }else{
                        sb.append(filePath);
                        sb.append("\n");
                        countFail++;
                    }
                }
                // With some or all paths missing, the callback gets the header line followed by
                // each missing path; with none missing it gets "success". Example: for paths a, b
                // and c with only b missing, it gets the header line and then b.
                if(null != addFilesCallBack){
                    if(countFail > 0){
                        if(countFail == filePaths.size()){
                            addFilesCallBack.onAddFileResultTips(sb.toString());
                        }else{
                            addFilesCallBack.onAddFileResultTips(sb.toString());
                        }
                    }else{
                        addFilesCallBack.onAddFileResultTips("success");
                    }
                }
            }
            // 向Multipart添加邮件的各个部分内容，包括文本内容和附件
            if(mp.getCount() > 0) {
                msg.setContent(mp);//负责邮件的格式化
            }
            // Sends through a transport from the message's Session, so the authenticator and
            // properties set above apply; send failures reach the caller as exceptions.
            Transport.send(msg, msg.getAllRecipients()); // 发送邮件，该方法是Transport类的静态方法
        }
    }

    public void sendMailX2(ArrayList<String> vectorTo,
                           String from,
                           String strMailServerHost,
                           String strMailServerPort,
                           String userName,
                           String password,
                           String subject,
                           String message,
                           ArrayList<String> filePaths,
                           final AddFilesCallBack addFilesCallBack) throws Exception
    {
        this.addFilesCallBack = addFilesCallBack;
        addMap();
        Properties props = System.getProperties();
        props.put("mail.smtp.host", strMailServerHost);
        props.put("mail.smtp.port", strMailServerPort);
        props.put("mail.smtp.auth","true");
        props.put("mail.smtp.ssl.enable", "true");
        props.put("mail.imap.ssl.enable", "true");
        props.put("mail.imap.ssl.socketFactory.class",
                "DummySSLSocketFactory");
        props.put("mail.imap.ssl.socketFactory.fallback", "false");
        Session session = Session.getInstance(props, new MyAuthenticator(userName, password));

        MimeMessage msg = new MimeMessage(session);
        msg.setFrom(new InternetAddress(from));

        // Same recipient rule as sendMailX: an empty list sends nothing and a null one throws.
        if (vectorTo.size() > 0) {
            for (String to : vectorTo) {
                msg.addRecipient(Message.RecipientType.TO, new InternetAddress(to));
            }
            msg.setSubject(subject);
            msg.setSentDate(new Date());

            // Both parts carry the same message: the first uses the charset JavaMail picks for the
            // text, the second is labelled utf-8.
            MimeBodyPart mbp2 = new MimeBodyPart();
            mbp2.setText(message);
            MimeBodyPart mbp3 = new MimeBodyPart();
            mbp3.setText(message,"utf-8");

            MimeMultipart mp = new MimeMultipart();
            mp.addBodyPart(mbp2);
            mp.addBodyPart(mbp3);

            msg.setContent(mp);//负责邮件的格式化
            Transport.send(msg, msg.getAllRecipients()); // 发送邮件，该方法是Transport类的静态方法
        }
    }

    /**
     * Called before each message is built so that the default command map has handlers for the
     * text, multipart and message types needed when the content is written.
     */
    private void addMap(){
        // Registers the JavaMail content handlers for the MIME types used in the mails.
        MailcapCommandMap mc = (MailcapCommandMap) CommandMap
                .getDefaultCommandMap();

        mc.addMailcap("text/html;; x-java-content-handler=com.sun.mail.handlers.text_html");
        mc.addMailcap("text/xml;; x-java-content-handler=com.sun.mail.handlers.text_xml");
        mc.addMailcap("text/plain;; x-java-content-handler=com.sun.mail.handlers.text_plain;x-java-view=beans.TextViewer;x-java-edit=beans.TextEditor");
        mc.addMailcap("multipart/*;; x-java-content-handler=com.sun.mail.handlers.multipart_mixed");
        mc.addMailcap("message/rfc822;; x-java-content- handler=com.sun.mail.handlers.message_rfc822");
    }

    /**
     * 创建正文内容
     */
    public MimeBodyPart createContent(String strText, String imgPath) throws Exception {

        MimeBodyPart contentPart = new MimeBodyPart();
        // "related" keeps the HTML text and its inline parts together.
        MimeMultipart mp = new MimeMultipart("related");

        // The HTML is declared as gbk, so the string is encoded in that charset when the part is
        // written.
        MimeBodyPart textBodyPart = new MimeBodyPart();
        textBodyPart.setContent(strText, "text/html;charset=gbk");  //设置显示文字
        mp.addBodyPart(textBodyPart);

        // The Content-ID on this part lets the HTML show the image inline through an img src of
        // cid:logo_jpg.
        MimeBodyPart mbpImg = new MimeBodyPart();
        // FileDataSource reads the file only when the message is written, so a bad imgPath fails
        // at send time rather than here.
        FileDataSource fds = new FileDataSource(imgPath);
        mbpImg.setDataHandler(new DataHandler(fds));
        mbpImg.setContentID("logo_jpg");        //Content-Id
        mp.addBodyPart(mbpImg);

        // The related multipart is wrapped in one body part so that a caller can add it as a
        // single piece to its own multipart.
        contentPart.setContent(mp);
        return contentPart;
    }
    /**
     * 创建正文内容
     */
    public MimeBodyPart createContent(String strText) throws Exception {

        MimeBodyPart contentPart = new MimeBodyPart();
        MimeMultipart mp = new MimeMultipart("related");


        MimeBodyPart textBodyPart = new MimeBodyPart();
        textBodyPart.setContent(strText, "text/html;charset=gbk");  //设置显示文字
        mp.addBodyPart(textBodyPart);


        MimeBodyPart mbpImg = new MimeBodyPart();
        // This part holds empty text and only carries the Content-ID wjj_message.
        mbpImg.setText("");
        mbpImg.setContentID("wjj_message");        //Content-Id
        mp.addBodyPart(mbpImg);

        contentPart.setContent(mp);
        return contentPart;
    }
    /**
     * Receives either "success" or the missing-path report from sendMailX, which ignores the int
     * it returns.
     */
    public interface AddFilesCallBack{
        int onAddFileResultTips(String str);
    }
}
