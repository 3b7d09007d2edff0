#!/usr/bin/env bash
# Run by libraries/pom.xml with its build directory BUILD. Unpacks the Android libraries that the pom copied to BUILD/libs
# (AAR classes and jars into BUILD/classes, which the app module has on its class path), compiles src/main/res with each
# AAR's res through Debian's aapt2 into BUILD/resources.apk and the R classes of the app and of each library package
# (into BUILD/classes), and writes Robolectric's test_config.properties there. A second argument "true" (-Daapt.lenient=true)
# lets the build go on past aapt's errors, without R classes.
set -euo pipefail
build=$(realpath -m "$1"); root=$(pwd)
libs=$build/libs; classes=$build/classes; aar=$build/aar; gen=$build/generated-sources/r

stamp=$build/libraries.txt
if [ ! -f "$stamp" ] || [ "$(ls "$libs")" != "$(cat "$stamp")" ]; then
  rm -rf "$aar" "$classes"; mkdir -p "$aar" "$classes"
  for f in "$libs"/*; do
    name=$(basename "$f"); name=${name%.*}
    case "$f" in
      *.jar) unzip -qqo "$f" -x 'META-INF/*' -d "$classes" 2>/dev/null; unzip -qo "$f" 'META-INF/*.kotlin_module' -d "$classes" 2>/dev/null || true ;;
      *.aar)
        unzip -qo "$f" -d "$aar/$name"
        for j in "$aar/$name"/classes.jar "$aar/$name"/libs/*.jar; do
          [ -f "$j" ] || continue
          unzip -qqo "$j" -x 'META-INF/*' -d "$classes" 2>/dev/null; unzip -qo "$j" 'META-INF/*.kotlin_module' -d "$classes" 2>/dev/null || true
        done
        if [ -d "$aar/$name/res" ]; then
          # Android 10's aapt2: <id name> in values becomes <item type="id">; no format on android: attrs in a styleable;
          # android:lStar (API 31) is unknown to its framework, so the R field is aliased below instead.
          find "$aar/$name/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
            -e 's#<attr\s+format="[^"]*"\s+(name="android:[^"]*")#<attr \1#g' \
            -e 's#<attr name="android:lStar"\s*/>##g' {} +
          [ -n "$(ls -A "$aar/$name/res")" ] && aapt2 compile --dir "$aar/$name/res" -o "$aar/$name/res.zip"
        fi ;;
    esac
  done
  ls "$libs" > "$stamp"
fi

args=(); pkgs=()
for d in "$aar"/*/; do
  [ -f "$d/res.zip" ] || continue
  args+=(-R "$d/res.zip")
  pkgs+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
rm -rf "$gen"; mkdir -p "$gen"
extra=$(IFS=:; echo "${pkgs[*]}")
# The libraries first, the app last: each overlays what comes before it.
{ aapt2 compile --dir "$root/src/main/res" -o "$build/app-res.zip" &&
  aapt2 link -o "$build/resources.apk" -I /usr/share/android-framework-res/framework-res.apk --manifest "$root/src/main/AndroidManifest.xml" \
    --java "$gen" --auto-add-overlay --extra-packages "$extra" "${args[@]}" -R "$build/app-res.zip"; } > "$build/aapt.log" 2>&1 \
  || { cat "$build/aapt.log"; [ "${2:-false}" = true ] && exit 0; exit 1; }
find "$gen" -name R.java -exec sed -i -E \
  's#^(\s*public static final int) ColorStateListItem_lStar\s*=\s*([0-9]+);#&\n\1 ColorStateListItem_android_lStar=\2;#' {} +
javac -nowarn -encoding UTF-8 -d "$classes" $(find "$gen" -name R.java)

mkdir -p "$build/assets"
mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$build/resources.apk
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$build/assets
android_custom_package=com.welvatec.epicwallpapers
PROPS
