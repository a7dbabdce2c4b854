#!/bin/bash
set -e
version=14-robolectric-10818077
mvn -q dependency:get -Dartifact=org.robolectric:android-all:$version
android=~/.m2/repository/org/robolectric/android-all/$version/android-all-$version.jar
rm -rf target && mkdir -p target/gen target/classes target/test
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -I $android -F target/app.apk -J target/gen
javac -g:none -d target/classes $(find src/main/java -name '*.java')
javac -g:none -d target/test $(find target/gen -name '*.java')
uses=$(aapt dump xmltree target/app.apk AndroidManifest.xml | grep -cE 'theme.*7f050000|label.*7f040001|icon.*7f020001|banner.*7f020000|value.*7f030000')
if diff -r target/classes target/test && [ "$uses" = 5 ]; then echo '1 passed, 0 failed'; else echo '0 passed, 1 failed'; exit 1; fi
