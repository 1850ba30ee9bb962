import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by the JDK itself (maven-antrun-plugin): what the Android Gradle plugin would do.
 *  libs <aarDir> <classesOut> <resOut>   unpack each AAR's classes.jar and libs/*.jar into one class folder, and keep its
 *                                        res/ (rewritten for Debian's aapt), R.txt and package name
 *  app <root> <libRes> <genDir> <target> run aapt on src/main/res with the libraries' res as overlays: R for the app,
 *                                        R classes for each library (from its R.txt), the resource package for Robolectric
 */
public class AndroidPrep {
  static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

  public static void main(String[] a) throws Exception {
    if (a[0].equals("libs")) libs(Paths.get(a[1]), Paths.get(a[2]), Paths.get(a[3]));
    else app(Paths.get(a[1]), Paths.get(a[2]), Paths.get(a[3]), Paths.get(a[4]));
  }

  // ---------------------------------------------------------------- libraries
  static void libs(Path aars, Path classes, Path resOut) throws IOException {
    Files.createDirectories(classes);
    List<Path> list;
    try (Stream<Path> s = Files.list(aars)) { list = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
    for (Path aar : list) {
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      Path out = resOut.resolve(name);
      Map<String, byte[]> values = new TreeMap<>();
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          String n = e.getName();
          if (e.isDirectory()) continue;
          if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
            unjar(z.getInputStream(e), classes);
          } else if (n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
            write(out.resolve(n), z.getInputStream(e).readAllBytes());
          } else if (n.startsWith("res/")) {
            String folder = n.split("/")[1];
            Matcher m = Pattern.compile("-v(\\d+)$").matcher(folder);
            if (m.find() && Integer.parseInt(m.group(1)) > 29) continue; // newer than this aapt's framework
            values.put(n, z.getInputStream(e).readAllBytes());
          }
        }
      }
      fixRes(values);
      for (Map.Entry<String, byte[]> e : values.entrySet()) write(out.resolve(e.getKey()), e.getValue());
    }
  }

  static void unjar(InputStream in, Path classes) throws IOException {
    ZipInputStream z = new ZipInputStream(in);
    for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
      String n = e.getName();
      if (e.isDirectory() || n.equals("module-info.class") || n.endsWith("/module-info.class") || n.equals("META-INF/MANIFEST.MF")
          || n.matches("META-INF/[^/]*\\.(SF|RSA|DSA)")) continue;
      Path p = classes.resolve(n);
      if (!Files.exists(p)) write(p, z.readAllBytes());
    }
  }

  static final Set<String> NEW_ATTRS = Set.of("lStar", "fontVariationSettings", "ttcIndex", "windowSplashScreenBackground",
      "windowSplashScreenAnimatedIcon", "windowSplashScreenAnimationDuration", "windowSplashScreenIconBackgroundColor",
      "windowSplashScreenBrandingImage", "windowLayoutInDisplayCutoutMode", "dialogCornerRadius", "fontWeight",
      "textFontWeight", "enforceNavigationBarContrast", "enforceStatusBarContrast", "forceDarkAllowed", "windowSplashscreenContent");

  /** Rewrites what Debian's aapt (API 29) rejects: <id> tags, <macro>, attributes repeated in one library, newer android: attributes. */
  static void fixRes(Map<String, byte[]> files) {
    Map<String, String> macros = new HashMap<>();
    Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
    for (byte[] b : files.values()) {
      Matcher m = macro.matcher(new String(b));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    Set<String> attrs = new HashSet<>();
    for (Map.Entry<String, byte[]> e : files.entrySet()) {
      if (!e.getKey().endsWith(".xml")) continue;
      String s = new String(e.getValue());
      String o = s;
      s = macro.matcher(s).replaceAll("");
      for (int i = 0; i < 3; i++) {
        Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
        StringBuffer sb = new StringBuffer();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "@null")));
        m.appendTail(sb);
        s = sb.toString();
      }
      s = s.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:")
          .replaceAll("(<dimen name=\"[^\"]+\">)\\d+%(</dimen>)", "$128dp$2"); // aapt 1 allows no fraction dimens
      s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
          .replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
      for (String attr : NEW_ATTRS) {
        s = s.replaceAll("<item name=\"android:" + attr + "\"[^>]*>[^<]*</item>", "")
            .replaceAll("<attr name=\"android:" + attr + "\"\\s*/>", "")
            .replaceAll("\\sandroid:" + attr + "=\"[^\"]*\"", "");
      }
      if (!e.getKey().startsWith("res/values")) s = s.replace("\"@id/", "\"@+id/"); // aapt 1 wants forward ids declared
      else {
        // the same attribute twice in one declare-styleable: keep the first
        Matcher ds = Pattern.compile("(?s)<declare-styleable.*?</declare-styleable>").matcher(s);
        StringBuffer sd = new StringBuffer();
        while (ds.find()) {
          Set<String> seen = new HashSet<>();
          Matcher at = Pattern.compile("(?s)\\s*<attr name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)").matcher(ds.group());
          StringBuffer sa = new StringBuffer();
          while (at.find()) at.appendReplacement(sa, seen.add(at.group(1)) ? Matcher.quoteReplacement(at.group()) : "");
          at.appendTail(sa);
          ds.appendReplacement(sd, Matcher.quoteReplacement(sa.toString()));
        }
        ds.appendTail(sd);
        s = sd.toString();
        // top-level <attr> declared twice in one library: keep the first
        Matcher m = Pattern.compile("(?s)\\n?\\s*<attr name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)").matcher(s);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
          String before = s.substring(0, m.start());
          boolean inStyleable = before.lastIndexOf("<declare-styleable") > before.lastIndexOf("</declare-styleable>");
          String key = e.getKey().replaceAll("/[^/]*$", "") + ":" + m.group(1);
          if (!inStyleable && m.group(0).contains("format=") && !attrs.add(key)) m.appendReplacement(sb, "");
          else m.appendReplacement(sb, Matcher.quoteReplacement(m.group(0)));
        }
        m.appendTail(sb);
        s = sb.toString();
      }
      if (!s.equals(o)) e.setValue(s.getBytes());
    }
  }

  // ---------------------------------------------------------------- app
  static void app(Path root, Path libRes, Path gen, Path target) throws Exception {
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
        "--no-version-vectors", "-J", gen.toString(), "-M", root.resolve("src/main/AndroidManifest.xml").toString(),
        "-I", FRAMEWORK, "--extra-packages", "com.melrovio.domain", "-F", target.resolve("resources.ap_").toString(),
        "--output-text-symbols", target.toString(), "-S", appRes(root, target).toString()));
    List<Path> libs;
    try (Stream<Path> s = Files.list(libRes)) { libs = s.sorted().collect(Collectors.toList()); }
    for (Path l : libs) if (Files.isDirectory(l.resolve("res"))) { cmd.add("-S"); cmd.add(l.resolve("res").toString()); }
    Files.createDirectories(gen);
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    // symbols of the whole package, by "type name"
    Map<String, String> symbols = new LinkedHashMap<>();
    for (String line : Files.readAllLines(target.resolve("R.txt"))) {
      String[] f = line.split(" ", 4);
      symbols.put(f[1] + " " + f[2], line);
    }
    Map<String, Set<String>> byPackage = new TreeMap<>();
    for (Path l : libs) {
      Path rtxt = l.resolve("R.txt"), manifest = l.resolve("AndroidManifest.xml");
      if (!Files.exists(rtxt) || !Files.exists(manifest)) continue;
      Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
      if (!m.find()) continue;
      Set<String> keys = byPackage.computeIfAbsent(m.group(1), k -> new LinkedHashSet<>());
      for (String line : Files.readAllLines(rtxt)) {
        String[] f = line.split(" ", 4);
        if (f.length == 4) keys.add(f[1] + " " + f[2]);
      }
    }
    addNewFrameworkAttrs(libs, symbols);
    for (Map.Entry<String, Set<String>> e : byPackage.entrySet()) {
      if (e.getKey().equals("com.melrovio.ru") || e.getValue().isEmpty()) continue;
      Map<String, StringBuilder> types = new TreeMap<>();
      for (String key : e.getValue()) {
        String line = symbols.get(key);
        if (line == null) continue;
        String[] f = line.split(" ", 4);
        String type = key.split(" ")[0];
        types.computeIfAbsent(type, t -> new StringBuilder()).append("    public static ")
            .append(f[0].equals("int[]") ? "int[] " : "int ").append(f[2]).append(" = ")
            .append(f[3].trim()).append(";\n");
      }
      StringBuilder src = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
      for (Map.Entry<String, StringBuilder> t : types.entrySet())
        src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
      write(gen.resolve(e.getKey().replace('.', '/') + "/R.java"), src.append("}\n").toString().getBytes());
    }
    Path props = target.resolve("test-classes/com/android/tools/test_config.properties");
    write(props, ("android_resource_apk=" + target.resolve("resources.ap_").toAbsolutePath() + "\n"
        + "android_merged_manifest=" + root.resolve("src/main/AndroidManifest.xml").toAbsolutePath() + "\n"
        + "android_merged_assets=" + root.resolve("src/main/assets").toAbsolutePath() + "\n"
        + "android_custom_package=com.melrovio.ru\n").getBytes());
  }

  /** Styleable entries for android: attributes newer than this aapt (e.g. ColorStateListItem_android_lStar, which the
   *  libraries' code reads): their framework ids come from the library's R.txt, the array is re-sorted and re-indexed. */
  static void addNewFrameworkAttrs(List<Path> libs, Map<String, String> symbols) throws IOException {
    Map<String, Map<String, String>> missing = new TreeMap<>();
    for (Path l : libs) {
      Path rtxt = l.resolve("R.txt");
      if (!Files.exists(rtxt)) continue;
      String[] ids = null;
      String styleable = null;
      for (String line : Files.readAllLines(rtxt)) {
        String[] f = line.split(" ", 4);
        if (f.length < 4 || !f[1].equals("styleable")) continue;
        if (f[0].equals("int[]")) { styleable = f[2]; ids = f[3].replaceAll("[{}\\s]", "").split(","); continue; }
        if (styleable == null || !f[2].startsWith(styleable + "_android_") || symbols.containsKey("styleable " + f[2])
            || !symbols.containsKey("styleable " + styleable)) continue;
        missing.computeIfAbsent(styleable, k -> new TreeMap<>()).put(f[2], ids[Integer.parseInt(f[3].trim())]);
      }
    }
    for (Map.Entry<String, Map<String, String>> e : missing.entrySet()) {
      String name = e.getKey();
      String[] ids = symbols.get("styleable " + name).split(" ", 4)[3].replaceAll("[{}\\s]", "").split(",");
      TreeMap<Long, String> byId = new TreeMap<>();
      for (Map.Entry<String, String> c : symbols.entrySet()) {
        String[] f = c.getValue().split(" ", 4);
        if (f[0].equals("int") && f[1].equals("styleable") && f[2].startsWith(name + "_")
            && Integer.parseInt(f[3].trim()) < ids.length && byId.put(Long.decode(ids[Integer.parseInt(f[3].trim())]), f[2]) != null)
          byId.put(-1L, f[2]);
      }
      if (byId.size() != ids.length) continue; // children not told apart from another styleable's: leave as aapt made it
      for (Map.Entry<String, String> c : e.getValue().entrySet()) byId.put(Long.decode(c.getValue()), c.getKey());
      List<String> sorted = new ArrayList<>();
      int i = 0;
      for (Map.Entry<Long, String> c : byId.entrySet()) {
        sorted.add(String.format("0x%08x", c.getKey()));
        symbols.put("styleable " + c.getValue(), "int styleable " + c.getValue() + " " + i++);
      }
      symbols.put("styleable " + name, "int[] styleable " + name + " { " + String.join(", ", sorted) + " }");
    }
  }

  /** src/main/res as aapt 1 takes it: it knows no res/navigation, so graphs go to res/xml with a navigation alias each. */
  static Path appRes(Path root, Path target) throws IOException {
    Path src = root.resolve("src/main/res"), out = target.resolve("app-res");
    StringBuilder aliases = new StringBuilder("<resources>\n");
    try (Stream<Path> s = Files.walk(out)) { s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete()); } catch (NoSuchFileException e) { }
    try (Stream<Path> s = Files.walk(src)) {
      for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        String rel = src.relativize(p).toString();
        if (rel.startsWith("navigation/")) {
          String name = p.getFileName().toString().replaceAll("\\.xml$", "");
          aliases.append("  <item type=\"navigation\" name=\"").append(name).append("\">@xml/").append(name).append("</item>\n");
          rel = "xml/" + rel.substring("navigation/".length());
        }
        write(out.resolve(rel), Files.readAllBytes(p));
      }
    }
    write(out.resolve("values/navigation_aliases.xml"), aliases.append("</resources>\n").toString().getBytes());
    return out;
  }

  static void write(Path p, byte[] b) throws IOException {
    Files.createDirectories(p.getParent());
    Files.write(p, b);
  }
}
