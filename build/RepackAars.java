import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step of the android-libs module: unpacks each AAR's classes (and libs/*.jar) into one class folder, and
 * its res/, R.txt and manifest into a folder of its own, rewriting the res/ that Debian's aapt v1 (API 29)
 * can't read (see the rules in rewriteValues and rewriteXml).
 * Usage: java RepackAars.java AAR_DIR CLASSES_OUT RES_OUT
 */
public class RepackAars {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Filled only by main; until then it is null, so calling any of the rewrite methods before
     * main runs throws a NullPointerException.
     */
    static Set<String> frameworkAttrs;

    public static void main(String[] args) throws Exception {
        Path aars = Paths.get(args[0]), classes = Paths.get(args[1]), resOut = Paths.get(args[2]);
        frameworkAttrs = frameworkAttrs();
        Files.createDirectories(classes);
        List<Path> list = new ArrayList<>();
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(aars, "*.aar")) { ds.forEach(list::add); }
        // Sorting makes the order stable, and since all jars land in one folder with
        // REPLACE_EXISTING, a class present in several AARs ends up taken from the last one by
        // file name.
        Collections.sort(list);
        for (Path aar : list) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = resOut.resolve(name);
            // Clearing the folder matters because the Files.copy below has no REPLACE_EXISTING and
            // would throw FileAlreadyExistsException on a second run.
            deleteTree(dir);
            Files.createDirectories(dir);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unpackJar(zip.getInputStream(e), classes);
                    } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                        Path target = dir.resolve(n);
                        Files.createDirectories(target.getParent());
                        try (InputStream in = zip.getInputStream(e)) { Files.copy(in, target); }
                    }
                }
            }
            Path res = dir.resolve("res");
            // An AAR with no res/ is not rewritten and gets no repacked_ids.xml.
            if (Files.isDirectory(res)) rewriteRes(res);
        }
    }

    static void unpackJar(InputStream in, Path out) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // Each jar has its own manifest and signature files, which would overwrite one another
            // in the shared folder.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/.*\\.(SF|RSA|DSA)")) continue;
            Path target = out.resolve(n);
            Files.createDirectories(target.getParent());
            Files.copy(zin, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static Set<String> frameworkAttrs() throws Exception {
        // Merging stderr into stdout lets one readAllBytes drain the process, so it cannot block
        // on a full second pipe before waitFor.
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        Set<String> attrs = new HashSet<>();
        Matcher m = Pattern.compile("android:attr/(\\w+)").matcher(new String(p.getInputStream().readAllBytes()));
        while (m.find()) attrs.add(m.group(1));
        p.waitFor();
        // An empty set would make every android: attribute look unknown and strip them all.
        if (attrs.isEmpty()) throw new IllegalStateException("aapt dump of " + FRAMEWORK + " listed no attrs");
        return attrs;
    }

    static void rewriteRes(Path res) throws IOException {
        Set<String> ids = new TreeSet<>();
        List<Path> files = new ArrayList<>();
        try (var s = Files.walk(res)) { s.filter(f -> f.toString().endsWith(".xml")).forEach(files::add); }
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        // All macros are gathered before any file is rewritten, so a file may use a macro defined
        // in a later file.
        for (Path f : files) {
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String text = Files.readString(f), orig = text;
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            text = macro.matcher(text).replaceAll("");
            // Several passes resolve macros that name other macros, e.g. a = @macro/b and b =
            // @dimen/x turns @macro/a into @dimen/x after two passes; unknown names become @null,
            // and chains longer than five stay unresolved.
            for (int i = 0; i < 5 && text.contains("@macro/"); i++) {
                Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(text);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "@null")));
                m.appendTail(sb);
                text = sb.toString();
            }
            // Every system_ color reference becomes the same fixed color literal.
            text = text.replaceAll("@android:color/system_\\w+", "#FF808080");
            text = unknownAttrRefs(text);
            text = values ? rewriteValues(text) : rewriteXml(text);
            // Ids are collected after the rewrites, so ids only used in dropped attributes are not
            // declared.
            Matcher idm = Pattern.compile("@\\+?id/([\\w.]+)").matcher(text);
            while (idm.find()) ids.add(idm.group(1));
            if (!text.equals(orig)) Files.writeString(f, text);
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        // The TreeSet keeps the generated file sorted, and the values folder is created when the
        // AAR had none.
        Files.createDirectories(res.resolve("values"));
        Files.writeString(res.resolve("values/repacked_ids.xml"), sb.append("</resources>\n"));
    }

    /** ?android:attr/x and @android:attr/x that API 29 lacks fall back to nothing. */
    static String unknownAttrRefs(String text) {
        // Only a whole quoted value is matched, in both the ?android:attr/x and ?android:x forms;
        // "$0" in the replacement keeps the match unchanged.
        Matcher m = Pattern.compile("\"\\?(?:android:attr/|android:)(\\w+)\"").matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, frameworkAttrs.contains(m.group(1)) ? "$0" : "\"@null\"");
        m.appendTail(sb);
        return sb.toString();
    }

    static String rewriteValues(String text) {
        text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        text = text.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // A percent dimen becomes a fraction item, e.g. <dimen name="w">50%</dimen> gives <item
        // type="dimen" format="fraction" name="w">50%</item>.
        text = text.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        // framework attrs newer than API 29: drop them from styleables and styles
        text = replace(text, "<attr\\s[^>]*?name=\"android:(\\w+)\"[^>]*?/>", m -> frameworkAttrs.contains(m.group(1)) ? "<attr name=\"android:" + m.group(1) + "\"/>" : "");
        // The [^>/] classes keep this from matching self-closing attrs, which the previous rule
        // already reduced; a known attr loses its body and becomes a bare reference.
        text = replace(text, "<attr\\s[^>/]*?name=\"android:(\\w+)\"[^>/]*>.*?</attr>", m -> frameworkAttrs.contains(m.group(1)) ? "<attr name=\"android:" + m.group(1) + "\"/>" : "");
        text = replace(text, "<item name=\"android:(\\w+)\"[^>]*?(?:/>|>.*?</item>)", m -> frameworkAttrs.contains(m.group(1)) ? m.group() : "");
        // one android: attr once per styleable
        text = replace(text, "<declare-styleable[^>]*>.*?</declare-styleable>", m -> {
            Set<String> seen = new HashSet<>();
            return replace(m.group(), "<attr name=\"android:(\\w+)\"/>", a -> seen.add(a.group(1)) ? a.group() : "");
        });
        return text;
    }

    static String rewriteXml(String text) {
        // The match includes the leading whitespace, so a dropped attribute leaves no gap.
        return replace(text, "\\sandroid:(\\w+)=\"[^\"]*\"", m -> frameworkAttrs.contains(m.group(1)) ? m.group() : "");
    }

    interface Rule { String apply(Matcher m); }

    static String replace(String text, String regex, Rule rule) {
        // DOTALL lets .*? span lines, and quoteReplacement makes $ and \ in the rule's result
        // literal.
        Matcher m = Pattern.compile(regex, Pattern.DOTALL).matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(rule.apply(m)));
        m.appendTail(sb);
        return sb.toString();
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (var s = Files.walk(dir)) {
            // Reverse order visits children before their parents, so every directory is already
            // empty when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }
}
