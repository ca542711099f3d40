/*
 * Sends mail through ZMailUtil to an in-process GreenMail SMTP server and inspects what arrives.
 * The first test uses the full form with host and port and checks that a line break in the subject
 * cannot add a header. The second uses the short form, which goes through MY_SERVER on port 25. It
 * checks dot-only body lines and the command log printed to System.out.
 */
package ext.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import jakarta.mail.Message;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;

import org.junit.jupiter.api.Test;

class ZMailUtilTest {
  @Test
  void sendsOneMessageWithoutInjectedHeaders() throws Exception {
    // Port 0 takes any free port, which is read back from getSmtp for the send.
    GreenMail server = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
    server.start();
    try {
      ZMailUtil.sendMail("127.0.0.1", server.getSmtp().getPort(), "from@mail.test", "Sender Name",
                         "to@mail.test", "Report\r\nBcc: other@mail.test", "Here it is");
      assertTrue(server.waitForIncomingEmail(5000, 1));
      MimeMessage[] messages = server.getReceivedMessages();
      assertEquals(1, messages.length);
      MimeMessage message = messages[0];
      // The CR LF is removed, so the Bcc text stays inside the subject rather than becoming a
      // header.
      assertEquals("ReportBcc: other@mail.test", message.getSubject());
      assertNull(message.getHeader("Bcc"));
      assertEquals("to@mail.test",
                   ((InternetAddress) message.getRecipients(Message.RecipientType.TO)[0]).getAddress());
      InternetAddress from = (InternetAddress) message.getFrom()[0];
      assertEquals("Sender Name", from.getPersonal());
      assertEquals("from@mail.test", from.getAddress());
      assertTrue(GreenMailUtil.getBody(message).contains("Here it is"));
    } finally {
      server.stop();
    }
  }

  @Test
  void shortFormMailsTheRecipientThroughMyServerAndKeepsDotLines() throws Exception {
    GreenMail server = new GreenMail(new ServerSetup(25, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
    server.start();
    // MY_SERVER and System.out are global, so both are saved here and restored in finally.
    String myServer = ZMailUtil.MY_SERVER;
    PrintStream console = System.out;
    ByteArrayOutputStream protocol = new ByteArrayOutputStream();
    try {
      ZMailUtil.MY_SERVER = "127.0.0.1";
      System.setOut(new PrintStream(protocol, true));
      // A line holding only a dot would end the SMTP data unless the sender escapes it.
      ZMailUtil.sendMail("to@mail.test", "Sender Name", "Dots", "first\r\n.\r\nlast");
      assertTrue(server.waitForIncomingEmail(5000, 1));
      MimeMessage message = server.getReceivedMessages()[0];
      assertEquals("to@mail.test",
                   ((InternetAddress) message.getRecipients(Message.RecipientType.TO)[0]).getAddress());
      assertEquals("Sender Name", ((InternetAddress) message.getFrom()[0]).getPersonal());
      assertTrue(GreenMailUtil.getBody(message).contains("first\r\n.\r\nlast"));
      // each command is printed with the reply that answers it
      String[] lines = protocol.toString().split("\r?\n");
      // 250 is the SMTP success code, so each sender address was accepted.
      for (int i = 0; i < lines.length - 1; i++)
        if (lines[i].startsWith("MAIL FROM")) assertTrue(lines[i + 1].startsWith("250"), lines[i + 1]);
    } finally {
      System.setOut(console);
      ZMailUtil.MY_SERVER = myServer;
      server.stop();
    }
  }
}
