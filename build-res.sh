#!/usr/bin/env bash
# Called by Maven (generate-sources) after the library AARs are copied into target/aar.
# 0. Unpacks each AAR there.
# 1. Puts each AAR's classes (classes.jar, libs/*.jar) into target/classes.
# 2. Links the app's and the libraries' resources with aapt against framework-res.apk into
#    target/resources.ap_, which Robolectric loads, and writes the libraries' R classes with the
#    same ids. The app's R is the committed R.java, so the one aapt writes for the app is dropped.
# 3. Tells Robolectric where the manifest and the resource apk are.
set -euo pipefail
framework=$1
cd "$(dirname "$0")"
out=target
mkdir -p $out/classes $out/generated-sources/r $out/test-classes/com/android/tools

for aar in $out/aar/*.aar; do
  dir=${aar%.aar}
  [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
done
for jar in $out/aar/*/classes.jar $out/aar/*/libs/*.jar; do
  [ -f "$jar" ] && unzip -qo "$jar" -d $out/classes
done

# aapt1 reads no <id> tags: library values get them as <item type="id">.
res=(-S src/main/res)
rm -rf $out/libres && mkdir -p $out/libres
for dir in $out/aar/*/res; do
  [ -d "$dir" ] || continue
  lib=$out/libres/$(basename "$(dirname "$dir")")
  cp -r "$dir" "$lib"
  { grep -rl '<id ' "$lib" || true; } | xargs -r sed -i 's#<id name=\("[^"]*"\) */>#<item type="id" name=\1/>#g'
  res+=(-S "$lib")
done
# An R class for each library package (from the AAR manifests) whose name some class reads.
refs=$(grep -raoh --include='*.class' '[a-z][A-Za-z0-9_/]*/R\$' $out/classes | sed 's#/R\$##; s#/#.#g' | sort -u)
packages=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $out/aar/*/AndroidManifest.xml | sort -u | grep -Fxf <(echo "$refs") | paste -sd: -)

rm -rf $out/generated-sources/r/*
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" -I "$framework" \
  -J $out/generated-sources/r --extra-packages "$packages" -F $out/resources.ap_
rm -rf $out/generated-sources/r/com/renvetra

cat > $out/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$out/resources.ap_
android_custom_package=com.renvetra.racing.universe
EOF
