# Unpacks the AARs' classes, then builds R for the app and each library, and Robolectric's config.
set -e
cd "$(dirname "$0")"
T=$PWD/target
res="" pkgs=""
for a in "$T"/aar/*.aar; do
  d=${a%.aar}
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
  done
  [ -d "$d"/res ] && res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d"/AndroidManifest.xml)"
done
# aapt v1 knows no <id name=".."/> shorthand (aapt2 only)
sed -i 's/<id name=/<item type="id" name=/' "$T"/aar/*/res/values*/*.xml
mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${pkgs#:}" \
  -J "$T/generated-sources/r" -F "$T/resources.apk"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.apk
android_custom_package=com.quavobex.finderdatingapp
P
