#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run by exec-maven-plugin (see pom.xml):
#   res            unpack the AARs, put their classes on the class path, compile resources with aapt 1
#   compile <cp>   kotlinc (with kotlin-android-extensions) then javac over the main source roots
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
APP_PKG=com.dorronor.shbbiz
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

extract_classes() { # aar, destination dir, list file
  local aar=$1 dest=$2 lst=$3 dir
  dir=$T/aar/$(basename "$aar" .aar)
  rm -rf "$dir"; mkdir -p "$dir" "$dest"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -q -o "$jar" -d "$dest"
    unzip -Z1 "$jar" | grep -v '/$' | sed "s#^#$dest/#" >> "$lst"
  done
}

res() {
  command -v aapt >/dev/null && [ -f $FRAMEWORK ] || { echo "needs: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
  local lst=$T/aar-extracted.lst
  [ -f $lst ] && xargs -r rm -f < $lst
  : > $lst.new
  rm -rf $T/aar $T/generated-sources/r
  mkdir -p $T/classes $T/test-classes $T/generated-sources/r
  local resargs=() pkgs=com.xiaodd.waimaibiz aar dir pkg
  for aar in $T/aar-files/main/*.aar; do
    extract_classes "$aar" $T/classes $lst.new
    dir=$T/aar/$(basename "$aar" .aar)
    [ -d "$dir/res" ] && resargs+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
      pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
      pkgs="$pkgs:$pkg"
    fi
  done
  for aar in $T/aar-files/test/*.aar; do
    [ -f "$T/aar-files/main/$(basename "$aar")" ] && continue
    extract_classes "$aar" $T/test-classes $lst.new
  done
  mv $lst.new $lst
  rm -rf $T/aar-files
  aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml -I $FRAMEWORK \
    -S src/main/res "${resargs[@]}" --extra-packages "$pkgs" -J $T/generated-sources/r -F $T/app.ap_
  mkdir -p $T/test-classes/com/android/tools
  cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$APP_PKG
EOF
}

compile() {
  local cp="$1" roots=(src/main/java stubs/lib $T/generated-sources/r) kc=$T/kotlinc
  find "${roots[@]}" -name '*.java' -o -name '*.kt' | sort > $T/sources.lst
  mkdir -p $T/classes
  java -Xmx2g -cp "$(ls $kc/*.jar | grep -v android-extensions | tr '\n' ':')" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
    -no-stdlib -no-reflect -Xskip-metadata-version-check -jvm-target 1.8 -nowarn -Xnullability-annotations=@android.annotation:warn -module-name shbbiz \
    -classpath "$cp" -d $T/classes \
    -Xplugin=$kc/kotlin-android-extensions.jar -P plugin:org.jetbrains.kotlin.android:package=$APP_PKG \
    -P "plugin:org.jetbrains.kotlin.android:variant=main;$PWD/src/main/res" \
    $(cat $T/sources.lst)
  grep '\.java$' $T/sources.lst > $T/javac.lst
  javac -nowarn -encoding UTF-8 --release 8 -Xmaxerrs 2000 -proc:none -cp "$T/classes:$cp" -d $T/classes @$T/javac.lst 2>&1 \
    | { grep -v '^Note:' || true; }
}

"$@"

