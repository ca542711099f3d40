package ext.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

public class ZMailUtil {
  public static String MY_EMAIL = "user@mail.example";
  public static String MY_SERVER = "smtp.mail.example";
  public static void sendMail(String recipient, String sender, String subject, String message) throws IOException,
     UnknownHostException {
    // Uses port 25 and MY_EMAIL as the envelope sender.
    sendMail(MY_SERVER, 25, MY_EMAIL, sender, recipient, subject, message);
  }
  /**
   * Main sending routine
   * param mailServer email server address to use when sending out email
   * param port email server port to use when sending out email
   * param fromEmail email address to send from
   * param sender name of the sender
   * param toEmail email address to send to
   * param subject subject line of the message
   * param message message string
   */
  public static void sendMail(String mailServer, int port, String fromEmail, String sender, String toEmail,
                              String subject, String message) throws IOException, UnknownHostException {
    // Line breaks in header and command values would inject extra SMTP commands or headers
    fromEmail = stripLineBreaks(fromEmail);
    sender = stripLineBreaks(sender);
    toEmail = stripLineBreaks(toEmail);
    subject = stripLineBreaks(subject);
    // A body line that starts with a dot gets a second one, so a lone "." does not end DATA early
    message = (message.startsWith(".") ? "." : "") + message.replace("\n.", "\n..");
    // Open connection to mail server
    Socket s = new Socket(mailServer, port);
    // ISO-8859-1 maps each char to exactly one byte on the wire.
    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "8859_1"));
    BufferedWriter out = new BufferedWriter(new OutputStreamWriter(s.getOutputStream(), "8859_1"));

    // This fixed marker must match the opening and closing "--boundary" lines below.
    String boundary = "boundary";
    // Read the server's greeting, then introduce this host
    System.out.println(in.readLine());
    sendln(in, out, "HELO " + InetAddress.getLocalHost().getHostName());
    // Send command to specify the sender
    sendln(in, out, "MAIL FROM: <" + fromEmail + ">");
    // Send command to specify the receiver
    sendln(in, out, "RCPT TO: <" + toEmail + ">");
    // Notify the server that data follows
    sendln(in, out, "DATA");
    // Send data
    sendln(out, "Subject: " + subject);
    sendln(out, "From: " + sender + "<" + fromEmail + ">");
    sendln(out, "To: " + toEmail + "<" + toEmail + ">");
    sendln(out, "Content-Type: multipart/mixed; boundary=\"" + boundary + "\"");
    sendln(out, "\r\n--" + boundary);
    // The extra CRLF leaves a blank line that ends the part headers.
    sendln(out, "Content-Type: text/plain; charset=\"us-ascii\"\r\n");
    sendln(out, message + "\r\n\r\n");
    sendln(out, "\r\n--" + boundary);
    sendln(out, "\r\n\r\n--" + boundary + "--\r\n");
    sendln(in, out, ".");
    // Close connection
    sendln(in, out, "QUIT");
    s.close();
  }

  private static String stripLineBreaks(String s) {
    if (s == null)
      return null;
    // null is passed through unchanged.
    return s.replace("\r", "").replace("\n", "");
  }

  /**
   * Mehtod to send out one line of protocol and read
   * result: Does everything of send
   */
  private static void sendln(BufferedReader in, BufferedWriter out, String s) throws IOException {
    // SMTP requires CRLF line endings, whatever the platform's line separator.
    out.write(s + "\r\n");
    out.flush();
    System.out.println(s);
    // Only the first reply line is read.
    s = in.readLine(); // Server responds with an int and
    // human readable message
    System.out.println(s);
  }

  /**
   * Mehtod to send out one line of protocol
   * without reading a reply: For message content output
   */
  private static void sendln(BufferedWriter out, String s) throws IOException {
    out.write(s + "\r\n");
    out.flush();
    System.out.println(s);
  }

  public static void main(String[] args) {
    try {
      ZMailUtil.sendMail("sender@mail.example", "PowerSSR user", "subject", "Here it is\nantoher line!");
    }
    catch (UnknownHostException ex) {
      ex.printStackTrace();
    }
    catch (IOException ex) {
      ex.printStackTrace();
    }
  }
}
