#!/usr/bin/env bash
# Android resource + AAR step for a Maven build without the Android SDK.
# Run by exec-maven-plugin in generate-sources (after dependency:copy-dependencies/tree in initialize).
set -euo pipefail
BASE="$(cd "$(dirname "$0")/.." && pwd)"
T="$BASE/target"
APP_PKG=com.example.gazirbag
MIN_SDK=21
TARGET_SDK=34
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
R_JAVA="$BASE/src/main/java/${APP_PKG//.//}/R.java"

# --- 0. tools (Debian packages) -------------------------------------------------------
if ! command -v aapt2 >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "[android-build] installing aapt + android-framework-res"
  if [ "$(id -u)" = 0 ]; then SUDO=; else SUDO=sudo; fi
  $SUDO apt-get update -qq && DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -qq aapt android-framework-res >/dev/null
fi

# --- 1. unzip AARs, put classes.jar (+ libs/*.jar) contents into target/classes --------
mkdir -p "$T/aars" "$T/classes" "$T/res-flat"
for aar in "$T"/aar-files/*.aar; do
  n=$(basename "$aar" .aar); d="$T/aars/$n"
  if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*' 2>/dev/null
    done
    touch "$d/.done"
  fi
done

# --- 2. AAR order for overlays: reverse of `dependency:tree` = dependencies before dependents
ORDER=()
while read -r line; do
  # lines look like "|  +- androidx.core:core:aar:1.6.0:compile"
  coord=$(echo "$line" | sed -E 's/^[| +\\-]*//')
  IFS=: read -r g a ty v rest <<<"$coord"
  [ "$ty" = aar ] && [ -d "$T/aars/$a-$v" ] && ORDER+=("$a-$v")
done < <(tac "$T/dependency-tree.txt")

# --- 3. manifest: inject package and uses-sdk if the source manifest lacks them (what AGP's merger would do)
MANIFEST="$T/AndroidManifest.xml"
cp "$BASE/src/main/AndroidManifest.xml" "$MANIFEST"
grep -q 'package=' "$MANIFEST" || sed -i -E "0,/<manifest /s//<manifest package=\"$APP_PKG\" /" "$MANIFEST"
grep -q '<uses-sdk' "$MANIFEST" || sed -i -E "0,/(<manifest[^>]*>)/s//\1\n    <uses-sdk android:minSdkVersion=\"$MIN_SDK\" android:targetSdkVersion=\"$TARGET_SDK\" \/>/" "$MANIFEST"

# --- 4. aapt2 compile (libraries cached per AAR, app every time) -----------------------
RES_ARGS=(); PKGS=()
for n in "${ORDER[@]}"; do
  d="$T/aars/$n"
  pkg=$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # a library with symbols in R.txt gets its own R class (its classes.jar refers to it)
  if [ -s "$d/R.txt" ] && [ -n "$pkg" ]; then PKGS+=("$pkg"); fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    if [ ! -f "$T/res-flat/$n.zip" ]; then
      aapt2 compile --legacy --dir "$d/res" -o "$T/res-flat/$n.zip"
    fi
    RES_ARGS+=(-R "$T/res-flat/$n.zip")
  fi
done
rm -f "$T/res-flat/app.zip"
aapt2 compile --dir "$BASE/src/main/res" -o "$T/res-flat/app.zip"
RES_ARGS+=(-R "$T/res-flat/app.zip")
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx "$APP_PKG" | paste -sd: -)

ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
link() { # $1 = output dir; rest = extra args
  local out=$1; shift
  rm -rf "$out"; mkdir -p "$out/java"
  aapt2 link -o "$out/resources.ap_" -I "$FRAMEWORK" --manifest "$MANIFEST" \
    --auto-add-overlay "${RES_ARGS[@]}" "${ASSETS[@]}" \
    --min-sdk-version $MIN_SDK --target-sdk-version $TARGET_SDK \
    --java "$out/java" --extra-packages "$EXTRA" \
    --emit-ids "$out/ids.txt" --output-text-symbols "$out/R.txt" "$@"
}

# --- 5. pass 1: learn the real names of the resources that exist ----------------------
link "$T/aapt-pass1"

# R.java fields -> "type field decimal" (styleable holds indices/arrays, skipped)
awk '
  /public static final class [A-Za-z_]+/ { match($0, /class [A-Za-z_]+/); cls=substr($0, RSTART+6, RLENGTH-6) }
  cls != "styleable" && /public static int [A-Za-z0-9_]+ *= *-?(0x)?[0-9a-fA-F]+;/ {
    line=$0; sub(/.*public static int /, "", line); sub(/;.*/, "", line); gsub(/ /, "", line)
    split(line, kv, "="); print cls, kv[1], kv[2] }' "$R_JAVA" > "$T/rjava-fields.txt"

# stable ids: for every app resource that exists, the value R.java has for its mangled name
awk -v pkg="$APP_PKG" '
  function hex(s,  i, n) { n=0; s=tolower(substr(s, 3)); for (i=1; i<=length(s); i++) n=n*16+index("0123456789abcdef", substr(s, i, 1))-1; return n }
  NR==FNR { v=$3; if (v ~ /^0x/) v=hex(v); want[$1 "/" $2]=v; next }
  { split($1, a, ":"); if (a[1] != pkg) next; split(a[2], tn, "/"); f=tn[2]; gsub(/[.:-]/, "_", f)
    k=tn[1] "/" f; if (k in want) { printf "%s:%s/%s = 0x%08x\n", pkg, tn[1], tn[2], want[k]; found[k]=1 } }
  END { n=0; for (k in want) if (!(k in found)) n++; if (n) printf "[android-build] %d R.java fields have no resource\n", n > "/dev/stderr" }
' "$T/rjava-fields.txt" "$T/aapt-pass1/ids.txt" > "$T/stable-ids.txt"

# --- 6. pass 2: link with the pinned ids --------------------------------------------------
link "$T/aapt" --stable-ids "$T/stable-ids.txt"

# check: every pinned id came out as R.java says
if ! diff <(sort "$T/stable-ids.txt") <(grep -F -f <(cut -d' ' -f1 "$T/stable-ids.txt" | sed 's/$/ =/') "$T/aapt/ids.txt" | sort) >/dev/null; then
  echo "[android-build] ERROR: resource ids differ from R.java:" >&2
  diff <(sort "$T/stable-ids.txt") <(grep -F -f <(cut -d' ' -f1 "$T/stable-ids.txt" | sed 's/$/ =/') "$T/aapt/ids.txt" | sort) >&2 || true
  exit 1
fi

# --- 7. R classes: libraries' from aapt2, the app's stays the checked-in R.java ------------
GEN="$T/generated-sources/android-r"
rm -rf "$GEN"; mkdir -p "$GEN"
(cd "$T/aapt/java" && find . -name R.java ! -path "./${APP_PKG//.//}/R.java" -exec cp --parents {} "$GEN" \;)
cp "$T/aapt/resources.ap_" "$T/resources.ap_"

# --- 8. TLS material for the stub server (stubs/server.py) and a truststore that trusts it ----
TLS="$T/tls"
if [ ! -f "$TLS/truststore.p12" ]; then
  mkdir -p "$TLS"
  JH=$(dirname "$(dirname "$(readlink -f "$(command -v java)")")")
  openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj "/CN=shopapi.example" \
    -addext "subjectAltName=DNS:shopapi.example,DNS:shop.example,IP:127.0.0.1" \
    -keyout "$TLS/server.key" -out "$TLS/server.crt" >/dev/null 2>&1
  cp "$JH/lib/security/cacerts" "$TLS/truststore.p12"; chmod u+w "$TLS/truststore.p12"
  keytool -importcert -noprompt -alias shopapi -file "$TLS/server.crt" -keystore "$TLS/truststore.p12" -storepass changeit >/dev/null 2>&1
fi
echo "[android-build] linked $(grep -c . "$T/stable-ids.txt") pinned ids, ${#ORDER[@]} AARs, R for: $EXTRA"
