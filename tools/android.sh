#!/usr/bin/env bash
# Android glue for a Maven build without Gradle or an Android SDK.
#   tools/android.sh res BASEDIR BUILDDIR APP_PACKAGE EXTRA_PACKAGES  - run by Maven after
#        dependency:copy-dependencies put every AAR into BUILDDIR/aar/: merges their classes
#        into BUILDDIR/classes, compiles app + library resources with Debian's aapt into
#        BUILDDIR/android/resources.ap_, writes R.java (app, extra app packages, libraries) to
#        BUILDDIR/generated-sources/r and Robolectric's test_config.properties.
#   tools/android.sh src BASEDIR BUILDDIR LEFT_OUT  - the app's sources and stubs/ as a tree of
#        links in BUILDDIR/app-src (the build's source directory), less the empty R.java shells
#        (aapt's R classes stand in their place) and the paths under src/main/java that LEFT_OUT names.
set -euo pipefail
# aapt v1 wants an id created (@+id) before any @id reference to it: let every layout/xml/menu
# reference create it
fwd() { { grep -rlZ --include='*.xml' --exclude-dir='values*' '"@id/' "$1" || true; } | xargs -0 -r sed -i 's#"@id/#"@+id/#g'; }

# rjava PKG KEYS VALUES: PKG/R.java with the symbols of KEYS (R.txt lines), valued as in VALUES
# (the final R.txt); a symbol missing there (e.g. only in a dropped -v31 folder) gets 0 / {}
rjava() {
  local f=$gen/${1//.//}/R.java; mkdir -p "${f%/*}"
  awk -v pkg="$1" '{ k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v) }
    FNR == NR { val[k] = v; next }
    !(k in seen) { seen[k] = 1; x = (k in val) ? val[k] : ($1 == "int" ? "0" : "{}")
                   body[$2] = body[$2] "    public static final " $1 " " $3 " = " x ";\n" }
    END { printf "package %s;\n\npublic final class R {\n", pkg
          for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]; print "}" }' "$3" "$2" > "$f"
}

res() {
  local base=$1 t=$2 pkg=$3 extra=$4 d n p j
  local out=$t/android cls=$t/classes; gen=$t/generated-sources/r
  rm -rf "$out" "$gen"; mkdir -p "$out/res" "$out/aar" "$out/rtxt" "$gen" "$cls/META-INF/services"
  local sargs=()
  for d in "$t"/aar/*.aar; do
    n=$(basename "$d" .aar); rm -rf "$out/aar/$n"
    unzip -qo "$d" -d "$out/aar/$n"; rm -rf "$out/aar/$n/jni"; d=$out/aar/$n/
    # 1. classes: classes.jar and libs/*.jar into target/classes; keep every .kotlin_module (renamed
    #    per AAR, so top-level Kotlin functions stay visible) and append META-INF/services files.
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] || continue
      rm -rf "$out/x"; mkdir -p "$out/x"; unzip -qo "$j" -d "$out/x"
      for f in "$out"/x/META-INF/*.kotlin_module; do [ -f "$f" ] && mv "$f" "$cls/META-INF/$n-$(basename "$f")"; done
      for f in "$out"/x/META-INF/services/*; do [ -f "$f" ] && { cat "$f"; echo; } >> "$cls/META-INF/services/$(basename "$f")" && rm "$f"; done
      rm -f "$out/x/META-INF/MANIFEST.MF"; cp -r "$out/x/." "$cls/"
    done
    # 2. resources, rewritten into what aapt v1 (API 29) takes: drop -v30+ folders; <id name=x/>
    #    -> <item type="id" name=x/>; inline aapt2 <macro>s; fraction <dimen>s as <item>s; no
    #    format on android: attrs; the API 31 attr android:lStar becomes a local attr
    #    "android_lStar", so R.styleable.ColorStateListItem_android_lStar keeps its name.
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    local r=$out/res/$n; cp -r "$d/res" "$r"
    find "$r" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
    grep -h '<macro name=' "$r"/values*/*.xml 2>/dev/null \
      | sed -E 's#.*<macro name="([^"]+)">([^<]*)</macro>.*#s%@macro/\1([^A-Za-z0-9_]|$)%\2\\1%g#' > "$out/macros.sed" || true
    { grep -rlE '<id |<macro |@macro/|<attr [^>]*name="android:|android:lStar|%</dimen>' "$r" || true; } | xargs -r sed -i -E -f "$out/macros.sed" \
      -e 's#<id name="([^"]+)" ?/>#<item type="id" name="\1"/>#g' -e '/<macro name=/d' \
      -e 's#<dimen name="([^"]+)">([^<]*%p?)</dimen>#<item name="\1" type="dimen">\2</item>#' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#; s#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#' \
      -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#; s#(<item name=")android:lStar"#\1android_lStar"#'
    fwd "$r"; sargs+=(-S "$r"); cat "$d/R.txt" >> "$out/rtxt/$p" 2>/dev/null || true
  done
  # 3. the app's res: aapt v1 has no "navigation" type, so graphs go in as xml (R.xml.*)
  cp -r "$base/src/main/res" "$out/res/app"
  for d in "$out"/res/app/navigation*; do [ -d "$d" ] || continue
    mkdir -p "${d/navigation/xml}"; mv "$d"/* "${d/navigation/xml}/"; rmdir "$d"; done
  grep -rlE '@navigation/|type="navigation"' "$out/res/app" | xargs -r sed -i -E 's#@navigation/#@xml/#g; s#type="navigation"#type="xml"#g' || true
  fwd "$out/res/app"
  local ap=$base/src/main/assets; [ -d "$ap" ] || ap=""
  aapt package -f --auto-add-overlay --no-version-vectors -I /usr/share/android-framework-res/framework-res.apk \
    -M "$base/src/main/AndroidManifest.xml" -S "$out/res/app" "${sargs[@]}" ${ap:+-A "$ap"} \
    -F "$out/resources.ap_" -J "$out" --output-text-symbols "$out"
  # 4. R classes from the final symbol table: full ones for the app's packages, and for each
  #    library package just the symbols of its own R.txt
  for p in "$pkg" ${extra//:/ }; do rjava "$p" "$out/R.txt" "$out/R.txt"; done
  for f in "$out"/rtxt/*; do rjava "$(basename "$f")" "$f" "$out/R.txt"; done
  awk 'FNR == NR { k[$2 " " $3]; next } !(($2 " " $3) in k) { print FILENAME ": " $2 " " $3 }' \
    "$out/R.txt" "$out"/rtxt/* | sort -u > "$out/missing-symbols.txt"   # set to 0 / {} above
  mkdir -p "$t/test-classes/com/android/tools"
  printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' \
    "$out/resources.ap_" "$base/src/main/AndroidManifest.xml" "$pkg" > "$t/test-classes/com/android/tools/test_config.properties"
  rm -rf "$t/aar"   # copy-dependencies refills it next build: no AAR of an older lock stays behind
}

src() {
  local out=$2/app-src p
  rm -rf "$out"; mkdir -p "$out"; cp -rs "$1/src/main/java/." "$out/"
  find "$out" -name R.java -delete
  for p in $3; do rm -rf "${out:?}/$p"; done
  if [ -d "$1/stubs" ]; then cp -rs "$1/stubs/." "$out/"; fi
}

"$@"
