/*
 * Stand-in for the case-law web service the app calls, which can't be had here. Plain HTTP on
 * loopback, one SOAP 1.1 endpoint in the app's namespace; the arguments the app Base64-encodes are
 * decoded, and every answer is computed from the data file beside this one (casedata.tsv). Data
 * calls must carry a known user's id ("consume"). Users registered while it runs live in memory.
 *
 * Start: java stubs/server/standin/CaseLawService.java [port, default 8080] [data file]
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class CaseLawService {
    static final String NAMESPACE = "eastlaw";
    static final String SOAP = "http://schemas.xmlsoap.org/soap/envelope/";
    static final String[] SEARCHED = {"Appeallant", "Respondent", "Court", "Headnotes", "CaseSummary", "Judgment",
            "CasePracticeArea", "CaseTaggedStatutes", "Citation"};

    final Map<String, List<Map<String, String>>> records = new HashMap<>();
    final HttpServer server;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/casedata.tsv");
        CaseLawService service = start(port, data);
        System.out.println("Stand-in service on http://localhost:" + service.port() + "/service.asmx");
    }

    /** Loads the data file and serves it on this port of the loopback address (0: any free one). */
    public static CaseLawService start(int port, Path data) throws IOException {
        return new CaseLawService(port, data);
    }

    CaseLawService(int port, Path data) throws IOException {
        Map<String, String[]> columns = new HashMap<>();
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] fields = line.split("\t", -1);
            if (fields[0].equals("columns")) {
                columns.put(fields[1], Arrays.copyOfRange(fields, 2, fields.length));
                continue;
            }
            Map<String, String> record = new LinkedHashMap<>();
            String[] names = columns.get(fields[0]);
            for (int i = 0; i < names.length; i++) {
                record.put(names[i], i + 1 < fields.length ? fields[i + 1] : "");
            }
            records.computeIfAbsent(fields[0], kind -> new ArrayList<>()).add(record);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element request = firstElement(factory.newDocumentBuilder().parse(in)
                    .getElementsByTagNameNS(SOAP, "Body").item(0));
            Map<String, String> args = new HashMap<>();
            for (Node child = request.getFirstChild(); child != null; child = child.getNextSibling()) {
                if (child instanceof Element) {
                    args.put(child.getLocalName(), child.getTextContent());
                }
            }
            String method = request.getLocalName();
            body = "<" + method + "Response xmlns=\"" + NAMESPACE + "\">" + answer(method, args) + "</" + method + "Response>";
        } catch (Exception e) {
            status = 500;
            body = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + escape(String.valueOf(e.getMessage()))
                    + "</faultstring></soap:Fault>";
        }
        byte[] answer = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP + "\"><soap:Body>"
                + body + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    synchronized String answer(String method, Map<String, String> args) {
        switch (method) {
            case "LoginU": {
                Map<String, String> user = find("user", u -> u.get("Email").equalsIgnoreCase(arg(args, "UserName"))
                        && u.get("Password").equals(arg(args, "Pwd")));
                return element("LoginUResult", user == null ? ""
                        : escape("<uid>" + encode(user.get("ID")) + "</uid><nm>" + encode(user.get("Name")) + "</nm>"));
            }
            case "Forgetpwd": {
                String email = arg(args, "keyval");
                boolean known = find("user", u -> u.get("Email").equalsIgnoreCase(email)) != null;
                return element("ForgetpwdResult", known ? "1" : "0") + element("msg", known
                        ? escape("Your password has been sent to " + email) : "Email ID is not registered");
            }
            case "UsrA":
                return element("UsrAResult", register(args));
            default:
                break;
        }
        if (find("user", u -> u.get("ID").equals(arg(args, "consume"))) == null) {
            throw new IllegalArgumentException("Unknown user");
        }
        switch (method) {
            case "srlts":
                return dataSet(method, records.get("case").stream().sorted(Comparator.comparing((Map<String, String> c) -> c.get("JDate"))
                        .reversed()).limit(10).map(this::caseRow).collect(Collectors.toList()));
            case "SRst":
                return searchCases(method, args, text -> words(arg(args, "SearchText")).allMatch(text::contains));
            case "srchKwrd":
                return searchCases(method, args, text -> words(arg(args, "SearchText")).anyMatch(text::contains));
            case "srchExtPhrs":
                return searchCases(method, args, text -> text.contains(phrase(arg(args, "SearchText"))));
            case "srchExtMorePhrs":
                return searchCases(method, args, text -> text.contains(phrase(arg(args, "SearchText1")))
                        && text.contains(phrase(arg(args, "SearchText2"))));
            case "stdt":
                return caseSet(method, args, c -> c.get("ID").equals(arg(args, "sti")));
            case "GStas":
                return dataSet(method, page(records.get("statute").stream().filter(s -> s.get("Kind").equals(arg(args, "stp")))
                        .map(s -> row("Title", s.get("Title"), "StatutesID", s.get("StatutesID"))).collect(Collectors.toList()), args));
            case "GSecls": {
                Map<String, String> statute = find("statute", s -> s.get("StatutesID").equals(arg(args, "statd")));
                StringBuilder sections = new StringBuilder();
                for (String section : page(statute == null ? List.of() : Arrays.asList(statute.get("Sections").split("\\|")), args)) {
                    sections.append(element("string", escape(section)));
                }
                return element(method + "Result", sections.toString());
            }
            case "GStasDT":
                return caseSet(method, args, c -> Arrays.asList(c.get("Tags").split("\\|"))
                        .contains(arg(args, "stpi") + ":" + arg(args, "stx")));
            case "GJrnl":
                return dataSet(method, records.get("journal"));
            case "srchCitn":
                return caseSet(method, args, c -> c.get("JournalID").equals(arg(args, "jrnl"))
                        && c.get("JDate").startsWith(arg(args, "yr") + "-") && c.get("Page").equals(arg(args, "pg")));
            default:
                throw new IllegalArgumentException("No such method: " + method);
        }
    }

    /** Adds the user, unless the email or the mobile number is taken. */
    String register(Map<String, String> args) {
        String email = arg(args, "em");
        String mobile = arg(args, "mb");
        if (find("user", u -> u.get("Email").equalsIgnoreCase(email)) != null) {
            return "Email ID already exist";
        }
        if (find("user", u -> u.get("Mobile").equals(mobile)) != null) {
            return "Mobile No. exist";
        }
        List<Map<String, String>> users = records.get("user");
        int id = users.stream().mapToInt(u -> Integer.parseInt(u.get("ID"))).max().orElse(0) + 1;
        users.add(row("ID", "" + id, "Name", arg(args, "nm"), "Email", email, "Password", arg(args, "pw"), "Mobile", mobile));
        return "User registered successfully";
    }

    /** The cases whose searched columns, as lower-case text, match. */
    String searchCases(String method, Map<String, String> args, Predicate<String> matches) {
        return caseSet(method, args, c -> matches.test(Arrays.stream(SEARCHED)
                .map(caseRow(c)::get).collect(Collectors.joining(" ")).toLowerCase(Locale.ROOT)));
    }

    String caseSet(String method, Map<String, String> args, Predicate<Map<String, String>> matches) {
        return dataSet(method, page(records.get("case").stream().filter(matches).map(this::caseRow)
                .collect(Collectors.toList()), args));
    }

    /** The rows from St to Et (1-based, inclusive) when both are given. */
    static <T> List<T> page(List<T> rows, Map<String, String> args) {
        if (!args.containsKey("St") || !args.containsKey("Et")) {
            return rows;
        }
        int start = Math.max(Integer.parseInt(arg(args, "St")) - 1, 0);
        int end = Math.min(Integer.parseInt(arg(args, "Et")), rows.size());
        return start < end ? rows.subList(start, end) : List.of();
    }

    /** A case with the columns the app reads, the derived ones computed from the stored ones. */
    Map<String, String> caseRow(Map<String, String> c) {
        LocalDate date = LocalDate.parse(c.get("JDate"));
        Map<String, String> journal = find("journal", j -> j.get("ID").equals(c.get("JournalID")));
        List<String> tagged = new ArrayList<>();
        for (String tag : c.get("Tags").split("\\|")) {
            String[] statuteAndSection = tag.split(":", 2);
            Map<String, String> statute = find("statute", s -> s.get("StatutesID").equals(statuteAndSection[0]));
            tagged.add(statute.get("Title") + " " + statuteAndSection[1]);
        }
        Map<String, String> row = row("ID", c.get("ID"), "CaseID", c.get("ID"), "ResultType", "Case",
                "JournalName", journal.get("JournalName"), "Year", "" + date.getYear(), "JDate", c.get("JDate"),
                "FormatedJdate", date.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)),
                "Citation", date.getYear() + " " + journal.get("JournalName") + " " + c.get("Page"),
                "CaseTaggedStatutes", String.join("; ", tagged));
        for (String column : new String[]{"Appeallant", "Respondent", "Appeal", "Court", "CasePracticeArea", "Result",
                "Headnotes", "CaseSummary", "Judgment"}) {
            row.put(column, c.get(column));
        }
        return row;
    }

    Map<String, String> find(String kind, Predicate<Map<String, String>> matches) {
        return records.get(kind).stream().filter(matches).findFirst().orElse(null);
    }

    static Map<String, String> row(String... namesAndValues) {
        Map<String, String> row = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            row.put(namesAndValues[i], namesAndValues[i + 1]);
        }
        return row;
    }

    /** A .NET DataSet answer: Result, diffgram, NewDataSet, one Table a row; an empty value is an empty element. */
    static String dataSet(String method, List<Map<String, String>> rows) {
        StringBuilder tables = new StringBuilder();
        for (int i = 0; i < rows.size(); i++) {
            tables.append("<Table diffgr:id=\"Table").append(i + 1).append("\">");
            rows.get(i).forEach((name, value) -> tables.append(element(name, escape(value))));
            tables.append("</Table>");
        }
        return element(method + "Result", "<diffgr:diffgram xmlns:diffgr=\"urn:schemas-microsoft-com:xml-diffgram-v1\">"
                + "<NewDataSet xmlns=\"\">" + tables + "</NewDataSet></diffgr:diffgram>");
    }

    static String element(String name, String content) {
        return content.isEmpty() ? "<" + name + "/>" : "<" + name + ">" + content + "</" + name + ">";
    }

    /** An argument as the app meant it: Base64 (lines may be wrapped) of UTF-8 text. */
    static String arg(Map<String, String> args, String name) {
        return new String(Base64.getMimeDecoder().decode(args.getOrDefault(name, "")), StandardCharsets.UTF_8).trim();
    }

    static String encode(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    static java.util.stream.Stream<String> words(String text) {
        return Arrays.stream(phrase(text).split("\\s+")).filter(word -> !word.isEmpty());
    }

    static String phrase(String text) {
        return text.toLowerCase(Locale.ROOT).trim();
    }

    static Element firstElement(Node parent) {
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                return (Element) child;
            }
        }
        throw new IllegalArgumentException("Empty SOAP body");
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
